package app.delegate;

import app.captcha.CaptchaClient;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The callbacks of one captcha client request, chosen by kind: 0 runs on subscribe, 1 takes the
 * client, 2 takes the failure. Results and failures go to every waiting listener.
 */
public final class Aggregator implements Consumer<Object> {
    public final RecaptchaClient client;
    public final int kind;

    public Aggregator(RecaptchaClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        RecaptchaClient client = this.client;
        switch (kind) {
            case 0:
                // The request has started; state is already 2.
                client.logger.info("ReCaptchaV3 client request subscribed.");
                return;
            case 1: {
                client.result = value instanceof CaptchaClient ? (CaptchaClient) value : null;
                client.error = null;
                client.state = 3;
                client.logger.info("ReCaptchaV3 client received.");
                final Object result = value;
                client.drainListeners((key, emitter) -> ((k60.c_2) emitter).onSuccess(result));
                return;
            }
            default: {
                Throwable error = (Throwable) value;
                client.error = error;
                client.state = 4;
                client.logger.report(error);
                client.drainListeners(new fw.ActionDispatcher(client, 2));
                return;
            }
        }
    }
}
