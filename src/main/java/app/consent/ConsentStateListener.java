package app.consent;

import android.content.Context;

import privacy.ConsentListener;

/**
 * Keeps the user's overall consent state for the app context it was made for.
 */
public class ConsentStateListener implements ConsentListener {
    public final Context context;
    public boolean enabled;

    public ConsentStateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onConsentChanged(boolean enabled) {
        this.enabled = enabled;
    }
}
