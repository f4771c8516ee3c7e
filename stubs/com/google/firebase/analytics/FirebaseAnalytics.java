// Stand-in for the Firebase Analytics SDK, which is not served here: one instance per process,
// holding the measurement client (a) and the app-instance-id executor (b) that the app's callers
// fill and use; nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;

import analyticsexec.InstanceIdExecutor;
import com.google.android.gms.internal.measurement.m1_2;

public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    /** The measurement client events are logged through; null until the app sets one. */
    public m1_2 a;
    /** The executor for app-instance-id lookups, created lazily by its user. */
    public InstanceIdExecutor b;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }

    /** Logs an app event through the measurement client, as the SDK's logEvent does. */
    public void logEvent(String name, android.os.Bundle params) {
        m1_2 client = a;
        if (client != null) {
            client.c(new com.google.android.gms.internal.measurement.h1_2(client, null, null, name, params, false, true));
        }
    }
}
