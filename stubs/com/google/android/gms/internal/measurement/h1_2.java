// Stand-in for the Firebase Analytics log-event task, which is not served here: running it records
// the event on its measurement client; nothing is sent anywhere.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class h1_2 implements Runnable {
    public final m1_2 client;
    public final String origin;
    public final String appId;
    public final String name;
    public final Bundle params;
    public final boolean userScoped;
    public final boolean fromApp;

    public h1_2(m1_2 client, String origin, String appId, String name, Bundle params,
            boolean userScoped, boolean fromApp) {
        this.client = client;
        this.origin = origin;
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.userScoped = userScoped;
        this.fromApp = fromApp;
    }

    @Override
    public void run() {
        client.record(name, params);
    }
}
