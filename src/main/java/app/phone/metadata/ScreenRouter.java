package app.phone.metadata;

/**
 * The app-wide router that screens are given (AppServices.router): it holds the screen
 * configuration, whose map mode the main screen's map starts in.
 */
public class ScreenRouter {
    public final Config config;

    public ScreenRouter(Config config) {
        this.config = config;
    }

    /** The screen configuration: holds the map mode set. */
    public static class Config {
        private Object mapMode;

        public Config(Object mapMode) {
            this.mapMode = mapMode;
        }

        @SuppressWarnings("unchecked")
        public <T> T getMapMode() {
            return (T) mapMode;
        }
    }
}
