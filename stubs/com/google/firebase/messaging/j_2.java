// Stand-in for the Firebase Cloud Messaging SDK's broadcast processor, which is not served here: it
// would hand an FCM intent (such as NEW_TOKEN) to the app's messaging service. No token ever arrives
// in this build, so the intent is only acknowledged.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class j_2 {
    public final Object context;

    public j_2(Object context) {
        this.context = context;
    }

    /** Processes the intent; the returned task gives the result code (0: nothing was delivered). */
    public Task<Integer> b(Intent intent) {
        return Tasks.forResult(0);
    }
}
