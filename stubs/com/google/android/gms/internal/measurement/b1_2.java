// Stand-in for the Firebase Analytics error-report task, which is not served here: running it
// writes the message to the device log; nothing is sent anywhere.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class b1_2 implements Runnable {
    public final m1_2 client;
    public final String message;
    public final Object detail;

    public b1_2(m1_2 client, String message, Object detail) {
        this.client = client;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public void run() {
        Log.w("FA", detail == null ? message : message + ": " + detail);
    }
}
