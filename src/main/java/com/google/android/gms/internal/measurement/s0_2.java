package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/** The event interceptor the measurement service calls for each logged event (its remote proxy may fail). */
public interface s0_2 {
    void a(long timestamp, Bundle params, String origin, String name) throws RemoteException;
}
