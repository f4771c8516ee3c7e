/*
 * Runs one of two actions picked by type: 0 records the chat message-sent analytics event, 1 reads
 * SosPaymentPresenter.CVV_PATTERN, and any other value does nothing. ChatPresenter uses type 0 in
 * the observer of a message send.
 */
package app.screens;


import app.analytics.Analytics;
import app.presenters.SosPaymentPresenter;
import java.util.regex.Pattern;


import functions.Action;

public final class ChatEventRunnable implements Action {
    public final int type;

    public ChatEventRunnable(int i) {
        this.type = i;
    }

    private void doNothing() {
    }

    @Override
    public final void run() {
        int i = this.type;
        if (i == 0) {
            Analytics.track("Chat_MessageSent");
        } else if (i != 1) {
        } else {
            // Reading the field makes sure the presenter class is loaded.
            Pattern pattern = SosPaymentPresenter.CVV_PATTERN;
        }
    }
}
