package topup;

import app.cards.model.Card;
import app.message.Money;
import params.TopUpParams;
import reactive.Observable;

/** Works out the fee of a wallet top-up of the amount by the chosen method (and card). */
public interface FeeCalculator {
    Observable calculate(TopUpParams params, Money amount, Card card);
}
