package config;

/** The configuration resolved for one process; DEFAULTS makes the one used when none was registered. */
public final class ResolvedConfig {
    public static final Defaults DEFAULTS = new Defaults();

    /** Makes default configurations, a fresh one each time. */
    public static final class Defaults {
        public ResolvedConfig create() {
            return new ResolvedConfig();
        }
    }
}
