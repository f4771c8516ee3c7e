package app.screen;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** The presenter of a ride screen: it posts the ride's updates to its view's ride events. */
public class ScreenPresenter {
    public final View view;

    public ScreenPresenter(View view) {
        this.view = view;
    }

    /** The screen's view as the presenter sees it. */
    public static class View {
        public final Events rideEvents = new Events();
    }

    /** Hands each posted ride update to every listener. */
    public static final class Events {
        private final List<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

        public void listen(Consumer<Object> listener) {
            listeners.add(listener);
        }

        public void post(Object event) {
            for (Consumer<Object> listener : listeners) {
                listener.accept(event);
            }
        }
    }
}
