/*
 * Provides callbacks for SosPaymentPresenter as a single class that acts as a consumer, a mapper
 * and a predicate. caseId picks the behavior inside whichever interface method is called. The
 * consumer cases bind payment selections, close the screen, log payment errors, refresh SOS
 * contacts, show payment results, refresh payment state and publish which payment methods are
 * available. The mapper cases fill in a card for a card selection or turn a card id and CVV into a
 * card payment call. The predicate cases check that a value refers to the presenter's current
 * order. A caseId with no matching case runs that method's default branch.
 */
package app.presenters;

import app.api.AccountType;
import app.api.Payment;
import api.PaymentRequest;

import app.controller.Controller;
import gateway.PaymentGateway;
import app.message.CardPaymentRequestData;
import app.message.Address2;
import app.message.Money;
import app.module.PaymentModule;
import app.net.ClientHolder;
import app.order2.PassengerOrder;
import app.browser.RouteEntry;
import functions.ValueConsumer;
import app.functional.ValueMapper;
import functions.FilterFunction;
import f60.CompletableError;
import app.sos.ContactsUpdate;
import app.api.ErrorDetails;
import app.ui.model.PaymentCommand;
import app.util.Helpers;
import app.util3.MapEntry;
import app.util3.MoneyUtils;
import payment.card.CardInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public final class PaymentCallbacks implements ValueConsumer, ValueMapper, FilterFunction {
    /**
     * Chooses the branch in accept, apply and test. The same number can mean different things in
     * each method.
     */
    public final int caseId;
    public final SosPaymentPresenter target;

    public PaymentCallbacks(SosPaymentPresenter target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (caseId) {
            case 0:
                {
                    RouteEntry selection = (RouteEntry) value;
                    SosPaymentPresenter target = this.target;
                    // A null selection is ignored here, while case 11 passes its value through
                    // without a check.
                    if (selection != null) {
                        target.bindPaymentSelection(selection);
                    }
                    return;
                }
            case 2:
                {
                    Controller controller = (Controller) value;
                    this.target.finish2();
                    return;
                }
            case 4:
                {
                    Throwable error = (Throwable) value;
                    SosPaymentPresenter target = this.target;
                    // Cases 4 and 5 behave the same: log the error, then show a payment error
                    // carrying the total paid so far and code 2.
                    target.log.error("Error on order payment: " + error.getMessage(), error);
                    Money totalPaid = target.tripState.getTotalPaid();
                    ErrorDetails details = new ErrorDetails(totalPaid, 2, null);
                    target.emitIntentWithData(PaymentCommand.SHOW_PAYMENT_ERROR, details);
                    return;
                }
            case 5:
                {
                    Throwable error = (Throwable) value;
                    SosPaymentPresenter target = this.target;
                    target.log.error("Error on order payment: " + error.getMessage(), error);
                    Money totalPaid = target.tripState.getTotalPaid();
                    ErrorDetails details = new ErrorDetails(totalPaid, 2, null);
                    target.emitIntentWithData(PaymentCommand.SHOW_PAYMENT_ERROR, details);
                    return;
                }
            case 6:
                {
                    ContactsUpdate update = (ContactsUpdate) value;
                    this.target.updateSosContacts();
                    return;
                }
            case 8:
                this.target.showPaymentResult((Payment) value);
                return;
            case 10:
                this.target.refreshPaymentState((PassengerOrder) value);
                return;
            case 11:
                this.target.bindPaymentSelection((RouteEntry) value);
                return;
            default:
                {
                    List methods = (List) value;
                    // Cash is removed before checking the remaining methods. For example, [CASH,
                    // CREDIT_CARD] leaves [CREDIT_CARD], which enables custom payments. [CASH]
                    // alone, or a null list, leaves an empty list and disables them.
                    List excluded = Collections.singletonList(AccountType.CASH);
                    ArrayList available;
                    if (methods == null) {
                        available = new ArrayList<>();
                    } else {
                        available = new ArrayList<>(methods);
                        if (Helpers.isNotEmpty(excluded)) {
                            available.removeAll(excluded);
                        }
                    }
                    Boolean hasCustomPayments = !available.isEmpty();
                    SosPaymentPresenter target = this.target;
                    target.emitIntentWithData(PaymentCommand.ENABLE_CUSTOM_PAYMENTS, hasCustomPayments);
                    // The Apple Pay flag is stored on the presenter as well as sent to the view.
                    boolean applePay = target.applePayAvailable = available.contains(AccountType.APPLE_PAY);
                    target.emitIntentWithData(PaymentCommand.SHOW_APPLE_PAY_AVAILABLE, applePay);
                    return;
                }
        }
    }

    @Override
    public Object apply(Object value) {
        switch (caseId) {
            case 1:
                {
                    RouteEntry selection = (RouteEntry) value;
                    // A card payment without a card falls back to a default card, or to cash if there is none
                    if (selection.accountType == AccountType.CREDIT_CARD && selection.cardInfo == null) {
                        SosPaymentPresenter target = this.target;
                        // The fallback card is picked by the card formatter from the order's
                        // accepted cards. When it picks none, the selection becomes cash with a
                        // null card.
                        ArrayList cards = target.tripState.getAcceptedCards();
                        CardInfo card = target.cardFormatter.pickDefault(cards);
                        selection = new RouteEntry(card == null ? AccountType.CASH : selection.accountType, card);
                    }
                    return selection;
                }
            default:
                {
                    // An empty Optional produces an entry with a null card id and CVV, and the
                    // request is still built from it.
                    MapEntry entry = (MapEntry) ((Optional) value).orElse(new MapEntry(null, null));
                    SosPaymentPresenter target = this.target;
                    PaymentGateway dependencies = target.dependencies;
                    PassengerOrder order = target.tripState;
                    Address2 cardId = (Address2) entry.key;
                    String cvv = (String) entry.value;
                    ClientHolder client = dependencies.client;
                    Address2 orderId = order.getOrderDetails().id;
                    // Charges what remains of the estimate. For example, estimated 1200 minus 200
                    // already paid requests 1000.
                    Money amount = MoneyUtils.subtract(order.getEstimatedCost(), order.getTotalPaid());
                    PaymentModule module = (PaymentModule) client.module;
                    PaymentRequest request = new PaymentRequest();
                    request.orderId = orderId;
                    request.accountType = AccountType.CREDIT_CARD;
                    request.amount = amount;
                    request.cardId = cardId;
                    CardPaymentRequestData cardData = new CardPaymentRequestData();
                    cardData.cvv = cvv;
                    // A serialization failure is not thrown; it comes back as an error result
                    // wrapping the IOException, so the caller's error path handles it.
                    try {
                        request.details = Helpers.toJson(cardData);
                    } catch (IOException e) {
                        return com.bumptech.glide.d_2.n(new CompletableError(e, 1));
                    }
                    return module.api.service.pay(request);
                }
        }
    }

    @Override
    public boolean test(Object value) {
        switch (caseId) {
            case 7:
                {
                    MapEntry entry = (MapEntry) value;
                    // Compares references, not contents, so only the exact order object the
                    // presenter holds passes. Case 7 checks the entry's key, and the default
                    // branch checks the value itself.
                    return target.tripState == entry.key;
                }
            default:
                {
                    PassengerOrder order = (PassengerOrder) value;
                    return target.tripState == order;
                }
        }
    }
}
