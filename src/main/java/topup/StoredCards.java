package topup;

import java.util.ArrayList;
import java.util.List;

import app.api.Provider;
import app.cards.CardsRepository;
import app.cards.model.Card;
import model.Wallet;
import network.settings.Ride;
import payment.card.CardInfo;
import reactive.Observable;

/**
 * The top-up screen's methods: the user's stored cards (the cards list's repository, which the server's
 * CreditCardInfo 160 fills) as the cards a wallet can be topped up with. The other providers' gateways
 * (Pix, mobile money, Apple Pay...) have no service in this build: their requests give nothing.
 */
public final class StoredCards implements params.PaymentMethods {
    public final CardsRepository cards;

    public StoredCards(CardsRepository cards) {
        this.cards = cards;
    }

    @Override
    public Observable request(Provider method, Wallet wallet) {
        return Observable.empty();
    }

    /** The stored cards, a card a row as the cards list shows them; none for any provider but cards. */
    @Override
    public ArrayList list(Provider method, Wallet wallet) {
        ArrayList<Card> list = new ArrayList<>();
        if (method == Provider.BY_CARD) {
            for (List<Object> group : cards.cards()) {
                list.add(card((CardInfo) group.get(0)));
            }
        }
        return list;
    }

    /** The card the user made default, else the first stored one; null when none is stored. */
    public Card selected() {
        Card first = null;
        for (List<Object> group : cards.cards()) {
            CardInfo info = (CardInfo) group.get(0);
            if (((Ride) info.a).isDefault) {
                return card(info);
            }
            first = first == null ? card(info) : first;
        }
        return first;
    }

    /** A stored card as the top-up screen keeps it: its id, its masked number and expiry, the stored card as details. */
    public static Card card(CardInfo info) {
        Ride account = (Ride) info.a;
        return new Card(String.valueOf(account.id), info.maskedNumber(), number(account.expiryMonth), number(account.expiryYear), info);
    }

    private static int number(Object text) {
        return text == null || text.toString().isEmpty() ? 0 : Integer.parseInt(text.toString());
    }
}
