package config;

/** The session config of the default camera use cases (the preview's and the image analysis'): the options it was built with. */
public final class DefaultConfig implements SessionConfig {
    public final OptionsBundle options;

    public DefaultConfig(OptionsBundle options) {
        this.options = options;
    }
}
