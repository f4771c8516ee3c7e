package app.delegate;

import java.util.Optional;
import java.util.function.Function;

/**
 * Turns the answer of a reCAPTCHA token request for one action into the token text: a text passes
 * as it is, an Optional gives its value, and an empty answer gives an empty text (which the next
 * filter drops).
 */
public final class ClientAction implements Function<Object, Object> {
    public final RecaptchaClient client;
    public final String action;
    public final int kind;

    public ClientAction(RecaptchaClient client, String action, int kind) {
        this.client = client;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object answer) {
        Object token = answer instanceof Optional ? ((Optional<?>) answer).orElse(null) : answer;
        return token != null ? token.toString() : "";
    }
}
