package app.summary;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** The order summary screen's view; publishing on its updates tells its watchers to refresh. */
public interface SummaryView {
    Updates getUpdates();

    /** Passes each published value (null for a plain refresh) to everyone watching at that moment. */
    final class Updates {
        private final List<Consumer<Object>> watchers = new CopyOnWriteArrayList<>();

        public void publish(Object value) {
            for (Consumer<Object> watcher : watchers) {
                watcher.accept(value);
            }
        }

        public void watch(Consumer<Object> watcher) {
            watchers.add(watcher);
        }

        public void unwatch(Consumer<Object> watcher) {
            watchers.remove(watcher);
        }
    }
}
