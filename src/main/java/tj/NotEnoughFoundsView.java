package tj;

import sources.ButtonSource;
import sources.ChatTitleSource;

/** The view of the "not enough funds" screen: its texts and the top-up and change-payment buttons. */
public interface NotEnoughFoundsView {
    ButtonSource getChangePaymentButton();

    ButtonSource getTopUpButton();

    ChatTitleSource getMessageText();

    ChatTitleSource getTitleText();
}
