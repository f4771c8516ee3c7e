/*
 * Asks the server, through the API client, which gateways accept a card and which fields each one
 * requires, and turns each answer row into a pay-gate account. It sends a new card to every chosen
 * gateway and collects the stored cards into one list. It can also cancel a card that is being
 * added, and it converts a stored card into the CardInfo that the card screens read. Each
 * fetchCards answer also replaces the inherited paymentFlags.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import app.api.AccountType;
import app.api.AddCardInfoRequest;
import app.api.AddCardInfoResponse;
import app.api.CardStatus;
import app.api.CreditCard;
import app.api.CreditCardInfo;
import app.api.PayGateMethod;
import app.api.PaymentAccount;
import app.api.PaymentAccountStatus;
import app.message.Address2;
import app.network.ApiClient;
import network.settings.Ride;
import payment.card.CardInfo;
import reactive.ActivityObservable;
import reactive.Deferred;
import reactive.Single;

/**
 * The add-card screen's cards, asked of the server through the session's API client: the gateways
 * that take a card and the fields each asks for (AddCardInfoRequest 647 -> AddCardInfoResponse),
 * and the new card sent to each gateway (CreditCard 159 -> the stored card, CreditCardInfo 160).
 */
public final class ServerCardService extends CardService {
    /**
     * The client is fetched at every request, so each call uses whichever client the supplier
     * gives at that moment.
     */
    public final Supplier<ApiClient> apiClient;

    public ServerCardService(Supplier<ApiClient> apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public ActivityObservable fetchCards(List<?> gatewayIds) {
        AddCardInfoRequest request = new AddCardInfoRequest();
        // A null id list is sent as null. Any other list is copied before it is sent.
        request.paymentGatewayIds = gatewayIds == null ? null : new ArrayList<>((List<Address2>) gatewayIds);
        return apiClient.get().api.request(request).map(answer -> {
            AddCardInfoResponse info = (AddCardInfoResponse) answer;
            List<PaymentAccount> accounts = new ArrayList<>();
            // The three answer lists are read by the same index. The name and field lists must be
            // at least as long as the id list, or get throws.
            for (int i = 0; i < info.paymentGatewayIds.size(); i++) {
                PayGateMethod gateway = new PayGateMethod();
                gateway.id = info.paymentGatewayIds.get(i);
                gateway.type = AccountType.PAY_GATE;
                gateway.title = info.paymentGatewayNames.get(i);
                // Each bit marks one required field. For example, 13 = 1 + 4 + 8 requires the
                // number, the expiry and the CVV, and leaves the other flags false.
                int fields = info.requiredFields.get(i);
                gateway.numberRequired = (fields & 1) != 0;
                gateway.nameRequired = (fields & 2) != 0;
                gateway.expiryRequired = (fields & 4) != 0;
                gateway.cvvRequired = (fields & 8) != 0;
                gateway.postalCodeRequired = (fields & 16) != 0;
                gateway.emailRequired = (fields & 32) != 0;
                gateway.dniRequired = (fields & 64) != 0;
                gateway.countryRequired = (fields & 128) != 0;
                gateway.cityRequired = (fields & 256) != 0;
                gateway.streetRequired = (fields & 512) != 0;
                gateway.payerNameRequired = (fields & 1024) != 0;
                gateway.phoneRequired = (fields & 2048) != 0;
                accounts.add(gateway);
            }
            // This runs each time an answer is mapped, so the flags always follow the latest
            // gateway list.
            paymentFlags = new lookup.PaymentFlags(accounts);
            return accounts;
        }).toObservable();
    }

    /** Each gateway gets the card as a new account of its own; no gateway here tokenises it, so the token is the number. */
    @Override
    public Deferred requestCards(Collection<?> gateways, CardData card) {
        // The requests are built and sent inside the supplier, not when requestCards itself is
        // called.
        return new Deferred((Supplier<Single<Object>>) () -> {
            List<Single> answers = new ArrayList<>();
            for (Object gateway : gateways) {
                CreditCard request = new CreditCard();
                // The random UUID's two halves become the new card's id.
                UUID id = UUID.randomUUID();
                request.cardId = new Address2(id.getMostSignificantBits(), id.getLeastSignificantBits());
                request.status = CardStatus.NOT_VALIDATED;
                request.isDefault = false;
                request.paymentGatewayId = (Address2) ((PaymentAccount) gateway).id;
                request.createdAt = System.currentTimeMillis();
                request.token = card.cardNumber;
                request.cvv = card.cvv;
                request.holderName = card.cardOwner;
                // A missing month or year stays null; otherwise it is sent as decimal text, for
                // example 7 becomes "7".
                request.expireMonth = card.month == null ? null : String.valueOf(card.month);
                request.expireYear = card.year == null ? null : String.valueOf(card.year);
                answers.add(apiClient.get().api.request(request).map(answer -> cardInfo((CreditCardInfo) answer)));
            }
            // The combined list holds the stored cards in the order the gateways were iterated.
            return Single.zip(values -> new ArrayList<>(java.util.Arrays.asList(values)), answers.toArray(new Single[0]));
        }, 0);
    }

    /** CancelAddCard (912) for the card; completes once the server has answered. */
    @Override
    public reactive.Completable cancelCard(Object accountId) {
        app.api.CancelAddCardRequest request = new app.api.CancelAddCardRequest();
        request.cardId = (Address2) accountId;
        return apiClient.get().api.updateUser(request);
    }

    /** A stored card as the card screens read it: a CardInfo over its account (the last four digits of its masked number). */
    public static CardInfo cardInfo(CreditCardInfo card) {
        // A null isDefault counts as false. The status is matched by constant name, so valueOf
        // throws when the server's status has no equal name in PaymentAccountStatus.
        Ride account = new Ride(card.cardId, null, card.displayName, card.paymentGatewayName, null, null, null,
                Boolean.TRUE.equals(card.isDefault), card.paymentGatewayId, card.paymentGatewayName, card.createdAt, null,
                PaymentAccountStatus.valueOf(card.status.name()));
        account.cardType = card.type;
        String name = card.displayName == null ? "" : card.displayName;
        // Keeps the last four characters, for example "Visa 1234" gives "1234". A name shorter
        // than four is kept whole, and a null name gives "".
        account.lastDigits = name.substring(Math.max(0, name.length() - 4));
        account.expiryMonth = card.expireMonth;
        account.expiryYear = card.expireYear;
        account.cvvRequired = card.cvvRequired;
        account.threeDsUrl = card.card3dsUrl;
        return new CardInfo(account, card.displayName, card.paymentGatewayName);
    }
}
