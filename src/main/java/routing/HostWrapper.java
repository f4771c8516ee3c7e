package routing;

import android.app.Activity;

import screens.ScreenHost;

/** What a screen is shown from: the activity in front when there is one, else the screen host. */
public final class HostWrapper {
    public final Activity activity;
    public final ScreenHost host;

    public HostWrapper(Activity activity) {
        this.activity = activity;
        this.host = null;
    }

    public HostWrapper(ScreenHost host) {
        this.activity = null;
        this.host = host;
    }
}
