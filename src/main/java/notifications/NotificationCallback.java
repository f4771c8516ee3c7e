package notifications;

import app.transition.TransitionType;
import app.ui.events.ScreenEventSource;
import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity;
import java.util.function.Consumer;

/**
 * Starts a screen through the navigator (the target) with the request code it is given.
 * Kind 2: the details of a notification opened from the main screen.
 */
public final class NotificationCallback implements Consumer<Integer> {
    public final Object navigator;
    public final int kind;

    public NotificationCallback(Object navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public void accept(Integer requestCode) {
        if (kind == 2) {
            ((ScreenEventSource) navigator).launchActivity(NotificationDetailsActivity.class, requestCode,
                    TransitionType.RIGHT_TO_LEFT);
        }
    }
}
