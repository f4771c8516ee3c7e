// Stand-in for the Firebase Cloud Messaging SDK's FirebaseMessagingService, which is not served here: the app's
// messaging service extends it, and FirebaseMessaging.deliver hands it each message, as the SDK does on a push.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(r_2 message) {
    }

    void receive(Context context, r_2 message) {
        attachBaseContext(context);
        onMessageReceived(message);
    }
}
