package app.supply;

import java.util.function.Consumer;

import app.callbacks.BaseHost;
import app.navigation.PassengerNavigator;

/**
 * Launcher of a child screen opened through the host's screen factory: it gets the request code
 * and opens the screen the child presenter lives in. Kinds 14, 15 and 20 open the payment account
 * details (the account edit presenters); kind 23 the feedback details (ConsentPresenter, a feedback topic's screen).
 */
public final class HostCallback implements Consumer<Integer> {
    public final BaseHost host;
    public final int kind;

    public HostCallback(BaseHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void accept(Integer requestCode) {
        switch (kind) {
            case 14:
            case 15:
            case 20:
                ((PassengerNavigator) host.holder).openPaymentAccountDetails(requestCode);
                return;
            case 23:
                ((PassengerNavigator) host.navigator).launchActivity(
                        com.lanviren.taxi.android.presentation.view.FeedbackDetailsActivity.class, requestCode, app.transition.TransitionType.RIGHT_TO_LEFT);
                return;
            default:
                return;
        }
    }
}
