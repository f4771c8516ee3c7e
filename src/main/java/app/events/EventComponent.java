package app.events;

/** The event component of the app: module.config.eventPrefix starts the event links the app shares. */
public final class EventComponent {
    public final Module module;

    public EventComponent(String eventPrefix) {
        this.module = new Module(new Config(eventPrefix));
    }

    public static final class Module {
        public final Config config;

        public Module(Config config) {
            this.config = config;
        }
    }

    public static final class Config {
        public final String eventPrefix;

        public Config(String eventPrefix) {
            this.eventPrefix = eventPrefix;
        }
    }
}
