package app.ui5;

import app.view.WebContentView;
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;

/** The title of the custom-integration screen: the value shown is the activity's title. */
public final class CurrentUser implements WebContentView<CharSequence> {
    private final CustomIntegrationActivity activity;

    public CurrentUser(CustomIntegrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setValue(CharSequence value) {
        activity.setTitle(value);
    }

    /** The title stays enabled and shown. */
    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void setVisible(boolean visible) {
    }
}
