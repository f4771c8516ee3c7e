// Stand-in for the reCAPTCHA SDK's token request, which is not served here: asking for a token of
// an action (kind 0: reCAPTCHA v3 with a site key, 2: the enterprise client) always fails with
// "not available", so no check is ever reported as passed.
package app.recaptcha;

import java.util.concurrent.Callable;

public final class RecaptchaTokenCallable implements Callable<Object> {
    public final Object client;
    public final String action;
    public final int kind;

    public RecaptchaTokenCallable(Object client, String action, int kind) {
        this.client = client;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object call() {
        throw new IllegalStateException("reCAPTCHA is not available (action " + action + ")");
    }
}
