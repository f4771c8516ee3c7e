// Stand-in for the Firebase Analytics set-user-property task, which is not served here: running it
// keeps the property's value in memory (by name); nothing is sent anywhere.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class y0_2 implements Runnable {
    private static final Map<String, Object> PROPERTIES = new HashMap<>();

    public final m1_2 client;
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean setOnDevice;

    public y0_2(m1_2 client, String origin, String name, Object value, boolean setOnDevice) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.setOnDevice = setOnDevice;
    }

    @Override
    public void run() {
        synchronized (PROPERTIES) {
            PROPERTIES.put(name, value);
        }
    }
}
