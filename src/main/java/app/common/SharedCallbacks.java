package app.common;

import java.util.function.Consumer;
import java.util.function.Function;

import app.screens.ArrowBackController;
import app.screens.VerificationCodeController;
import app.data.RecipientInfo;

/**
 * Callbacks of the verification-code screens, chosen by kind. 14: new code data reached the
 * controller, which shows where the code went and schedules the resend. 15: maps any signal to
 * the code data it holds. 17: the session reset has started, so the controller is busy.
 */
public final class SharedCallbacks implements Consumer<Object>, Function<Object, Object>,
        io.reactivex.rxjava3.functions.Consumer<Object>, io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final Object target;
    public final int kind;

    public SharedCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 14: {
                VerificationCodeController controller = (VerificationCodeController) target;
                RecipientInfo data = (RecipientInfo) value;
                controller.deliveryType = VerificationCodeController.deliveryTypeOf(data);
                controller.updateMessage();
                controller.scheduleResend(data);
                return;
            }
            default:
                ((ArrowBackController) target).inProgress = true;
        }
    }

    @Override
    public Object apply(Object value) {
        return target;
    }
}
