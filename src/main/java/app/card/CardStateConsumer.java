/*
 * Consumer that turns one kind of stream value, selected by a type code fixed at construction,
 * into card-list commands on a NotificationsPresenter. Type 0 reports a pending card's acceptance
 * when cards are blocked. Type 1 shows a card collection. Type 2 turns the processing progress on.
 * Any other type reports a failed card deletion and then redraws the list from the repository.
 */
package app.card;

import app.api.ArrayHolder;
import app.cards.CardsInteractor;
import app.card.entry.AddCreditCardController;
import app.cards.CardsRepository;
import app.phone.CardListCommand;
import app.screens.NotificationsPresenter;

import java.util.Collection;

import z50.f_2;

public final class CardStateConsumer implements f_2 {
    public final int type;
    public final NotificationsPresenter presenter;

    /**
     * The type code must match the class of the values later passed to accept, because each branch
     * casts obj and a mismatch throws ClassCastException.
     */
    public CardStateConsumer(NotificationsPresenter notificationsPresenter, int i) {
        this.type = i;
        this.presenter = notificationsPresenter;
    }

    @Override // z50.f_2
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                AddCreditCardController addCreditCardController = (AddCreditCardController) obj;
                NotificationsPresenter notificationsPresenter = this.presenter;
                // Nothing is emitted when cardsBlocked is false.
                if (addCreditCardController.cardsBlocked) {
                    Boolean bool = addCreditCardController.pendingCard.isAcceptedPending();
                    notificationsPresenter.emitIntentWithData(CardListCommand.NOTIFY_CARD_ADDED, bool);
                    return;
                }
                return;
            case 1:
                this.presenter.showCards((Collection) obj);
                return;
            case 2:
                // The Disposable itself is not read; receiving one is enough to send
                // SHOW_CARD_PROCESSING_PROGRESS with TRUE.
                x50.Disposable subscription = (x50.Disposable) obj;
                NotificationsPresenter notificationsPresenter2 = this.presenter;
                CardListCommand cardListCommand = CardListCommand.SHOW_CARD_PROCESSING_PROGRESS;
                Boolean bool2 = Boolean.TRUE;
                notificationsPresenter2.emitIntentWithData(cardListCommand, bool2);
                return;
            default:
                ArrayHolder arrayHolder = (ArrayHolder) obj;
                NotificationsPresenter notificationsPresenter3 = this.presenter;
                ArrayHolder arrayHolder2 = ArrayHolder.OK;
                // OK is compared by identity and emits nothing. Any other ArrayHolder is sent with
                // NOTIFY_CARD_NOT_DELETED, and then the current repository cards are shown again.
                if (arrayHolder == arrayHolder2) {
                    return;
                }
                notificationsPresenter3.emitIntentWithData(CardListCommand.NOTIFY_CARD_NOT_DELETED, arrayHolder);
                // Assumes screenOrInteractor is a CardsInteractor and its repository a CardsRepository; otherwise
                // the casts throw.
                notificationsPresenter3.showCards(((CardsRepository) ((CardsInteractor) notificationsPresenter3.screenOrInteractor).repository).cards());
                return;
        }
    }
}
