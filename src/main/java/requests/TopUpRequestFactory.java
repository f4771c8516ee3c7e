package requests;

import java.util.function.Supplier;

import app.cards.CardFactory;
import app.cards.model.Card;
import app.message.Money;
import app.screens.WalletTopUpPresenter;
import coordination.TopUpCoordinator;
import params.TopUpParams;
import payment.card.CardInfo;

/**
 * Builds the wallet top-up confirmation screen that the top-up flow opens, on the coordinator's
 * holder: the top-up parameters, the chosen card and the amount. The saved card is handed on as the
 * card info the screen shows (its id and masked number); with no card (other methods) it stays null.
 */
public final class TopUpRequestFactory implements Supplier<Object> {
    public final TopUpCoordinator coordinator;
    public final TopUpParams params;
    public final Card card;
    public final Money amount;

    public TopUpRequestFactory(TopUpCoordinator coordinator, TopUpParams params, Card card, Money amount) {
        this.coordinator = coordinator;
        this.params = params;
        this.card = card;
        this.amount = amount;
    }

    @Override
    public Object get() {
        CardInfo cardInfo = card == null ? null : CardFactory.create(card.id, card.maskedNumber);
        return new WalletTopUpPresenter((app.tasks.ComponentHolder) coordinator.holder, params, cardInfo, amount);
    }
}
