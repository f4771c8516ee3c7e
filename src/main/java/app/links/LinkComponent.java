package app.links;

/** The link component of the app: module.config.linkPrefix starts the invite links the app shares. */
public final class LinkComponent {
    public final Module module;

    public LinkComponent(String linkPrefix) {
        this.module = new Module(new Config(linkPrefix));
    }

    public static final class Module {
        public final Config config;

        public Module(Config config) {
            this.config = config;
        }
    }

    public static final class Config {
        public final String linkPrefix;

        public Config(String linkPrefix) {
            this.linkPrefix = linkPrefix;
        }
    }
}
