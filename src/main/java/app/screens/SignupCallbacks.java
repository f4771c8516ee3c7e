package app.screens;

import java.util.function.Consumer;
import java.util.function.Function;

import functions.Action;

/**
 * The callbacks of the phone sign-up screen's code request, bound to its controller; kind picks
 * the role:
 * 8: the request starts: it is marked in flight, which disables the request-code button;
 * 1: the request failed, 3: it succeeded: it is no longer in flight and the button is re-enabled
 *    when the number is valid; on success the code screen opens;
 * 0: the map step of the request's answer, which is handed on;
 * 4, 5, 6, 7: the other steps of the screen; the callers show no work of their own for them.
 */
public final class SignupCallbacks implements Consumer<Object>, Function<Object, Object>, Action {
    public final PhoneSignupController controller;
    public final int kind;

    public SignupCallbacks(PhoneSignupController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 8:
                controller.requestInFlight = true;
                controller.updateRequestCodeEnabled();
                break;
            case 1:
            case 3:
                controller.requestInFlight = false;
                controller.updateRequestCodeEnabled();
                if (kind == 3 && !controller.finished) {
                    openCodeScreen((app.data.RecipientInfo) value);
                }
                break;
            default:
                break;
        }
    }

    /** The code sent opens the code screen (SmsSignupController) for the phone, as the sign-up's child. */
    private void openCodeScreen(app.data.RecipientInfo recipient) {
        PhoneSignupController c = controller;
        app.values.PhoneEntry entry = c.phoneEntry;
        app.data.TypedValue2 phone = new app.data.TypedValue2(((app.callbacks.ParsedPhoneNumber) ((app.phone.PhoneNumbers) entry.first)
                .parse((app.data2.AndroidPhoneCode) entry.second, (String) entry.third)).internationalNumber(), app.message.ContactType.PHONE);
        app.callbacks.BaseHost phoneStore = c.phoneStore;
        c.subscriptions.add(c.childController.create(c, new app.ui.suppliers.PaymentFlowSupplier(phoneStore, recipient, phone, 3),
                new app.flow.ResultHandler(phoneStore, 9)).subscribe(new SignupCallbacks(c, 5), app.functional.Callbacks.MISSING_ERROR_HANDLER,
                // The code screen closed on a signed-in session: the sign-up is over, its screen closes too.
                () -> { if (!c.finished && c.host.userSession.isSessionActive()) c.finish2(); }));
    }

    @Override
    public Object apply(Object value) {
        return value;
    }

    @Override
    public void run() {
        accept(null);
    }
}
