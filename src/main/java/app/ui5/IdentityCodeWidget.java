package app.ui5;

import android.app.Activity;

/** The identity-code screen's option row (its view factory's kind 3); it holds the screen it belongs to. */
public final class IdentityCodeWidget {
    public final Activity activity;

    public IdentityCodeWidget(Activity activity) {
        this.activity = activity;
    }
}
