/*
 * Profile adapter for CustomIntegrationActivity whose only effect is passing the listener on:
 * setListener hands the consumer to the activity's setConsumer, so the activity holds the
 * callback, not this object. Enabled, visible and value updates make no change to the screen.
 */
package app.ui5;

import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;

import java.util.function.Consumer;

import app.settings.Profile;

public final class CustomIntegrationProfile implements Profile {
    public final CustomIntegrationActivity activity;

    public CustomIntegrationProfile(CustomIntegrationActivity customIntegrationActivity) {
        this.activity = customIntegrationActivity;
    }

    @Override // app.settings.Profile
    public final void setEnabled(boolean z) {
    }

    @Override // app.settings.Profile
    public final void setListener(Consumer consumer) {
        this.activity.setConsumer(consumer);
    }

    @Override // app.settings.Profile
    public final void setValue(Object obj) {
        String str = (String) obj;
    }

    @Override // app.settings.Profile
    public final void setVisible(boolean z) {
    }
}
