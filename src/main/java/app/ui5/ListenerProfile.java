/*
 * Profile that only remembers the latest consumer passed to setListener, in a public field.
 * Enabled, visible and value updates change nothing here.
 */
package app.ui5;

import java.util.function.Consumer;

import app.settings.Profile;

public final class ListenerProfile implements Profile {
    public Consumer listener;

    @Override // app.settings.Profile
    public final void setEnabled(boolean z) {
    }

    @Override // app.settings.Profile
    public final void setListener(Consumer consumer) {
        this.listener = consumer;
    }

    @Override // app.settings.Profile
    public final void setValue(Object obj) {
        String str = (String) obj;
    }

    @Override // app.settings.Profile
    public final void setVisible(boolean z) {
    }
}
