// Stand-in for the Firebase Cloud Messaging SDK, which is not served here: there is no push
// service, so the registration token is one this stand-in makes per process, a message reaches the
// app only when a test or the start command hands it to deliver, and the auto-init flag is only held.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private volatile boolean autoInitEnabled = true;
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /** Hands a push message (its data and "google." fields) to the app's messaging services, as a push does. */
    public void deliver(Context context, Bundle message) throws ReflectiveOperationException {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        for (ResolveInfo service : context.getPackageManager().queryIntentServices(event, 0)) {
            ((FirebaseMessagingService) Class.forName(service.serviceInfo.name).getDeclaredConstructor().newInstance())
                    .receive(context, new r_2(message));
        }
    }

    public Task<Void> deleteToken() {
        return Tasks.forResult(null);
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enabled) {
        this.autoInitEnabled = enabled;
    }
}
