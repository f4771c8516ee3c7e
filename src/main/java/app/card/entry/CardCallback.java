package app.card.entry;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import app.data2.AndroidPhoneCode;
import app.phone.CardEntryCommand;
import app.api.PaymentAccount;
import lookup.PaymentFlags;

/**
 * The add-card form's callbacks, chosen by kind: 0 the billing country picked, 1 the phone code
 * picked, 2 the gateways' answers to a sent card, 3 the failure of sending it, 4 the allowed
 * gateways' accounts summarised as the fields a card needs (PaymentFlags), 5 those fields taken
 * as the form's required fields.
 */
@SuppressWarnings("unchecked")
public final class CardCallback implements Consumer<Object>, Function<Object, Object> {
    public final AddCreditCardController controller;
    public final int kind;

    public CardCallback(AddCreditCardController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object apply(Object accounts) {
        // Kind 4: each fetch of the gateways' accounts gives the fields they ask for.
        return new PaymentFlags((List<PaymentAccount>) accounts);
    }

    @Override
    public void accept(Object value) {
        AddCreditCardController c = controller;
        switch (kind) {
            case 0: {
                // The picker gives an Optional code: empty when it closed without a pick.
                Optional<?> picked = (Optional<?>) value;
                if (picked.isPresent()) {
                    c.billingCountry = (AndroidPhoneCode) picked.get();
                    c.showCardholderInfo();
                    c.updateAddCardEnabled();
                }
                return;
            }
            case 1: {
                Optional<?> picked = (Optional<?>) value;
                if (!picked.isPresent()) {
                    return;
                }
                AndroidPhoneCode code = (AndroidPhoneCode) picked.get();
                // As at start, the view hears of the code only when it changes.
                if (c.selectedCountry != code) {
                    c.selectedCountry = code;
                    c.emitIntentWithData(CardEntryCommand.SET_PHONE_CODE, code);
                }
                c.updateAddCardEnabled();
                return;
            }
            case 2:
                c.processCardResults((List) value);
                return;
            case 3:
                c.log.errorWithCause("Sending the card to the payment gateways failed.", (Throwable) value);
                c.setProgressVisible(false);
                return;
            default:
                // Once the required fields are known the form is redrawn, and a card the user has
                // already submitted is sent (checkPendingCard waits for them).
                c.requiredFields = (PaymentFlags) value;
                c.showPostalCode();
                c.showCardholderInfo();
                c.updateAddCardEnabled();
                c.checkPendingCard();
        }
    }
}
