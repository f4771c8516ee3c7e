package app.screens;

import java.util.function.Consumer;

import app.callbacks.BaseHost;
import app.navigation.PassengerNavigator;
import app.transition.TransitionType;

/**
 * Opens the page that shows a side-menu screen, with the request code it is given, chosen by
 * kind: 4 the notification center (NotificationsActivity), 6 the feedback menu and 12 the settings'
 * appearance menu (list pages). All come in from the right, as the list-page kinds of
 * ActivityNavigationConsumer do.
 */
public final class ScreenConsumer implements Consumer<Integer> {
    public final BaseHost host;
    public final int kind;

    public ScreenConsumer(BaseHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void accept(Integer requestCode) {
        if (kind == 4) {
            ((PassengerNavigator) host.navigator).launchActivity(com.lanviren.taxi.android.presentation.view.NotificationsActivity.class, requestCode, TransitionType.RIGHT_TO_LEFT);
            return;
        }
        ((PassengerNavigator) host.navigator).openListPage(requestCode, TransitionType.RIGHT_TO_LEFT);
    }
}
