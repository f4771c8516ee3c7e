package mapscreen;

import app.core.OrderRecord;
import screens.MainScreen;

/** The main screen with a map: its locator refreshes the map while it is active. */
public abstract class MapScreen extends MainScreen {
    public final Locator locator;

    public MapScreen(OrderRecord record, Locator locator) {
        super(record);
        this.locator = locator;
    }

    /** Follows the rider's position on the map while active. */
    public static final class Locator {
        public boolean active;
        public final Updater updater;

        public Locator(Updater updater) {
            this.updater = updater;
        }
    }

    /** Brings the map up to date. */
    public interface Updater {
        void refresh();
    }
}
