package listeners;

import java.util.function.Consumer;

import app.screens.SmsCodeOnLoginController;
import model.PhoneCodeResult;

/**
 * The success callback of a screen's request, picked by kind. Kind 1: the sign-in phone screen's
 * SMS code request (SmsCodeOnLoginController) answered; the screen keeps the answer.
 */
public final class SuccessListener implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public SuccessListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 1) {
            ((SmsCodeOnLoginController) target).smsCodeSender = (PhoneCodeResult) value;
        }
    }
}
