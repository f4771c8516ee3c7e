// Stand-in for the reCAPTCHA Enterprise SDK (com.google.android.recaptcha), which is not served here: an
// action is just its name.
package com.google.android.recaptcha;

public final class RecaptchaAction {

    public static final RecaptchaAction LOGIN = new RecaptchaAction("login");
    public static final RecaptchaAction SIGNUP = new RecaptchaAction("signup");

    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }

    public String getAction() {
        return action;
    }

    @Override
    public String toString() {
        return action;
    }
}
