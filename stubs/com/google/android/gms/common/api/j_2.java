// Stand-in for Play services' GoogleApi client base, which is not served here: there is no Play
// services process to talk to, so every call fails with API_NOT_CONNECTED and removing a listener
// reports that nothing was removed.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.internal.k;
import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class j_2 {
    public final Context context;
    public final Activity activity;
    public final Object api;
    public final a_2 options;
    public final i_2 settings;

    protected j_2(Context context, Activity activity, Object api, a_2 options, i_2 settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    private static <T> Task<T> unavailable() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "Google Play services are not available")));
    }

    /** Runs one API call (a built q_2); method 0 reads, 1 writes. */
    public <T> Task<T> e(int method, q_2 call) {
        return unavailable();
    }

    /** Registers a listener through its registration methods. */
    public Task<Void> b(Object registration) {
        return unavailable();
    }

    /** Removes the listener registered under key; the result tells whether one was removed. */
    public Task<Boolean> c(k<?> key, int methodKey) {
        return Tasks.forResult(Boolean.FALSE);
    }
}
