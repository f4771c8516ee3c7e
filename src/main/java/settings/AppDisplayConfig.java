package settings;

/**
 * How the app's screens are laid out: right-to-left or not.
 */
public final class AppDisplayConfig {
    public final boolean rtlEnabled;
    /** The View.LAYOUT_DIRECTION_* value that goes with rtlEnabled. */
    public final int layoutDirection;

    public AppDisplayConfig(boolean rtlEnabled) {
        this.rtlEnabled = rtlEnabled;
        this.layoutDirection = rtlEnabled ? android.view.View.LAYOUT_DIRECTION_RTL : android.view.View.LAYOUT_DIRECTION_LTR;
    }
}
