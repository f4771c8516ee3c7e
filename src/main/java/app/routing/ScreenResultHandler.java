package app.routing;

import java.util.function.Consumer;

import app.callbacks.BaseHost;
import app.transition.TransitionType;
import app.ui.events.ScreenEventSource;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity;

/**
 * Starts the screen of a child that a presenter opened for its result, with the request code it
 * is given. Kind 10: the code check of a changed phone number or e-mail; kind 11: a notification's
 * details. The owner is a screen host (its navigator starts the screen) or the navigator itself.
 */
public final class ScreenResultHandler implements Consumer<Integer> {
    public final Object owner;
    public final int kind;

    public ScreenResultHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Integer requestCode) {
        Object navigator = owner instanceof BaseHost ? ((BaseHost) owner).navigator : owner;
        ScreenEventSource screens = (ScreenEventSource) navigator;
        switch (kind) {
            case 10:
                screens.launchActivity(IdentityCodeActivity.class, requestCode, TransitionType.RIGHT_TO_LEFT);
                return;
            case 11:
                screens.launchActivity(NotificationDetailsActivity.class, requestCode, TransitionType.RIGHT_TO_LEFT);
                return;
            default:
                return;
        }
    }
}
