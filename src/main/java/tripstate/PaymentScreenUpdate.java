package tripstate;

import java.util.Map;

import app.message.Money;
import stateupdates.StateUpdate;

/** One change of the payment screen: what changes (a PaymentScreenEvent) and its new value. */
public final class PaymentScreenUpdate extends StateUpdate {
    public final Enum key;

    public PaymentScreenUpdate(Enum key, Object value) {
        super(key, value);
        this.key = key;
    }

    /**
     * The trip total controller's commands (app.ui.model.ScreenAction, PaymentCommand) are the payment
     * screen's events under other names: each command, with its value as the screen reads it.
     */
    private static final Map<String, PaymentScreenEvent> EVENTS = Map.ofEntries(
            Map.entry("SHOW_PAYABLE", PaymentScreenEvent.AMOUNT),
            Map.entry("SHOW_PAYMENTS", PaymentScreenEvent.ITEMS),
            Map.entry("SHOW_SOS_BUTTON", PaymentScreenEvent.SOS_STATE),
            Map.entry("SET_PAYMENT_TYPE", PaymentScreenEvent.PAYMENT_METHOD),
            Map.entry("SHOW_PAYMENT_PROCESSING", PaymentScreenEvent.RECEIPT_SEARCH),
            Map.entry("SHOW_PAYMENT_ERROR", PaymentScreenEvent.FEE),
            // The custom payments' container is the screen's tip toggle; Apple Pay its promo toggle (no view here).
            Map.entry("ENABLE_CUSTOM_PAYMENTS", PaymentScreenEvent.TIP_STATE),
            Map.entry("SHOW_CARD_CVV_INPUT", PaymentScreenEvent.ASK_CVV),
            Map.entry("SHOW_APPLE_PAY_AVAILABLE", PaymentScreenEvent.PROMO_STATE),
            Map.entry("SHOW_COST_POSITIVE", PaymentScreenEvent.AMOUNT_VALID),
            Map.entry("SET_TITLE", PaymentScreenEvent.PAYMENT_STATUS),
            Map.entry("HIDE_PAYMENT_BUTTONS", PaymentScreenEvent.PAYMENT_CLOSED));

    public static PaymentScreenUpdate of(Enum command, Object value) {
        PaymentScreenEvent event = EVENTS.get(command.name());
        if (event == null) {
            throw new IllegalArgumentException("Not a payment screen command: " + command);
        }
        if (value instanceof app.ui.model.TitleType) {
            // The title's kinds are the payment's states, in the same order.
            value = PaymentStatus.values()[((Enum) value).ordinal()];
        } else if (value instanceof app.ui.model.PaymentTypeInfo) {
            app.ui.model.PaymentTypeInfo type = (app.ui.model.PaymentTypeInfo) value;
            PaymentMethodInfo method = new PaymentMethodInfo();
            method.accountType = type.type;
            method.label = type.maskedNumber;
            method.cardType = type.cardType;
            value = method;
        } else if (value instanceof app.ui.model.PaymentErrorInfo) {
            app.ui.model.PaymentErrorInfo error = (app.ui.model.PaymentErrorInfo) value;
            value = new FeeInfo(error.kind, error.cardLabel, error.totalPaid);
        } else if (value instanceof app.api.ErrorDetails) {
            app.api.ErrorDetails error = (app.api.ErrorDetails) value;
            value = new FeeInfo(error.kind, (String) error.extra, (Money) error.value);
        }
        return new PaymentScreenUpdate(event, value);
    }
}
