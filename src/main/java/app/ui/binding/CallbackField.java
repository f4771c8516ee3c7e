/*
 * Implements Profile by holding a listener and passing it any pending event as soon as a non-null
 * listener is set.
 */
package app.ui.binding;

import java.util.function.Consumer;

import app.settings.Profile;
import events.ViewEvent;

public final class CallbackField implements Profile {
    public Consumer listener;
    public ViewEvent pendingValue;

    @Override // app.settings.Profile
    public final void setListener(Consumer consumer) {
        this.listener = consumer;
        // A null listener leaves the pending event in place. Once the event is delivered it is
        // cleared, so a later listener does not receive it again.
        if (consumer != null && this.pendingValue != null) {
            consumer.accept(this.pendingValue);
            this.pendingValue = null;
        }
    }

    @Override // app.settings.Profile
    public final void setEnabled(boolean z) {
    }

    @Override // app.settings.Profile
    public final void setValue(Object obj) {
        ViewEvent event = (ViewEvent) obj;
    }

    @Override // app.settings.Profile
    public final void setVisible(boolean z) {
    }
}
