/*
 * Action that sends one intent to a NotificationsPresenter, chosen by a type code fixed at
 * construction: types 0 and 1 turn the card-processing progress off with FALSE, and any other type
 * asks for the cards swipe demo.
 */
package app.card;

import app.phone.CardListCommand;
import app.screens.NotificationsPresenter;

public final class CardProgressRunnable implements z50.a_2 {
    public final int type;
    public final NotificationsPresenter presenter;

    public CardProgressRunnable(NotificationsPresenter notificationsPresenter, int i) {
        this.type = i;
        this.presenter = notificationsPresenter;
    }

    @Override // z50.a_2
    public final void run() {
        // Cases 0 and 1 do the same thing. For example, type 2 falls to the default and emits
        // SHOW_CARDS_SWIPE_DEMO with no data.
        switch (this.type) {
            case 0:
                NotificationsPresenter notificationsPresenter = this.presenter;
                notificationsPresenter.emitIntentWithData(CardListCommand.SHOW_CARD_PROCESSING_PROGRESS, Boolean.FALSE);
                return;
            case 1:
                this.presenter.emitIntentWithData(CardListCommand.SHOW_CARD_PROCESSING_PROGRESS, Boolean.FALSE);
                return;
            default:
                this.presenter.emitIntent(CardListCommand.SHOW_CARDS_SWIPE_DEMO);
                return;
        }
    }
}
