package suppliers;

import java.util.function.Consumer;

import app.callbacks.BaseHost;
import app.transition.TransitionType;
import app.ui.events.ScreenEventSource;
import com.lanviren.taxi.android.presentation.view.NotificationsActivity;

/**
 * Launches the screen of a child opened by the host under the request code it is given; kind 4:
 * the notification center, sliding left to right.
 */
public final class ScreenHolder implements Consumer<Integer> {
    public final BaseHost host;
    public final int kind;

    public ScreenHolder(BaseHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void accept(Integer requestCode) {
        if (kind == 4) {
            ((ScreenEventSource) host.navigator).launchActivity(NotificationsActivity.class, requestCode, TransitionType.LEFT_TO_RIGHT);
        }
    }
}
