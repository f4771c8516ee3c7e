package config;

/** The session config of the alternate camera use case (id 1): the options it was built with. */
public final class AlternateConfig implements SessionConfig {
    public final OptionsBundle options;

    public AlternateConfig(OptionsBundle options) {
        this.options = options;
    }
}
