// Stand-in for the Firebase Cloud Messaging SDK's wake lock holder, which is not served here:
// the stand-in never takes a wake lock for a delivered intent, so completing one releases nothing.
package com.google.firebase.messaging;

import android.content.Intent;

public final class b0_2 {
    private b0_2() {
    }

    // Marks the wakeful intent as handled.
    public static void b(Intent intent) {
    }
}
