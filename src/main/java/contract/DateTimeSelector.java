package contract;

import java.util.function.Consumer;

/**
 * A date and time picker: shows a time (epoch millis), limits the choice to a range (null ends
 * are open) and a minute step, and reports each chosen time to the listener.
 */
public interface DateTimeSelector {
    void setListener(Consumer<Long> listener);

    void setRange(Long minMillis, Long maxMillis);

    void setMinuteStep(int step);

    void setValue(Object value);
}
