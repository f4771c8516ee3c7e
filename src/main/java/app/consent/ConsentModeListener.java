package app.consent;

import android.content.Context;

import privacy.ConsentListener;

/**
 * Keeps the consent mode (granted or denied) for the app context it was made for.
 */
public class ConsentModeListener implements ConsentListener {
    public final Context context;
    public boolean granted;

    public ConsentModeListener(Context context) {
        this.context = context;
    }

    @Override
    public void onConsentChanged(boolean enabled) {
        this.granted = enabled;
    }
}
