// Stand-in for the Firebase Cloud Messaging SDK's service bind request, which is not served here:
// it only holds the task that is completed when the request is finished.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class d0_2 {
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
}
