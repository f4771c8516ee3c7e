package app.customer.ui;

import android.app.Activity;

/** The sources of the about-wallet screen, made on first use for the activity that shows it. */
public final class WalletLazyInitializer {
    public final Activity activity;

    public WalletLazyInitializer(Activity activity) {
        this.activity = activity;
    }
}
