package presentation;

import java.util.HashMap;
import java.util.Map;

import timing.TimerState;

/** The view model of a screen's countdown timers: each timer's start time and state, by timer id. */
public class TimerViewModel {
    public final Timers timers = new Timers();
    /** The id of this screen's own timer. */
    public final String timerId;

    public TimerViewModel(String timerId) {
        this.timerId = timerId;
    }

    /** The timers' start times (epoch milliseconds) and states, by timer id. */
    public static final class Timers {
        public final Map<String, Long> starts = new HashMap<>();
        public final Map<String, TimerState> states = new HashMap<>();

        public void setStart(String timerId, long start) {
            starts.put(timerId, start);
        }

        public void setState(String timerId, TimerState state) {
            states.put(timerId, state);
        }
    }
}
