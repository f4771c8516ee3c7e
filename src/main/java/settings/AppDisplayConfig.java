package settings;

/**
 * How the app's screens are laid out: right-to-left or not.
 */
public final class AppDisplayConfig {
    public final boolean rtlEnabled;

    public AppDisplayConfig(boolean rtlEnabled) {
        this.rtlEnabled = rtlEnabled;
    }
}
