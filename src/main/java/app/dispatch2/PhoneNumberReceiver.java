package app.dispatch2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function1;
import maybeops.Handlers;

/**
 * Receives the SMS retriever's broadcast on the identity-code screen and hands the text of the
 * received message to the listener (a consumer or a one-argument function).
 */
public final class PhoneNumberReceiver extends BroadcastReceiver {
    public static final String ACTION_SMS_RETRIEVED = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    public final Object listener;

    public PhoneNumberReceiver(Object listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_SMS_RETRIEVED.equals(intent.getAction())) {
            return;
        }
        String message = intent.getStringExtra(EXTRA_SMS_MESSAGE);
        if (message == null) {
            return;
        }
        java.util.function.Consumer<Object> consumer = Handlers.consumerOrNull(listener);
        if (consumer != null) {
            consumer.accept(message);
        } else if (listener instanceof Function1) {
            ((Function1<Object, Object>) listener).invoke(message);
        }
    }
}
