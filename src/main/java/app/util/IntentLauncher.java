package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Starts activities for intents; when no app on the device handles one, shows a message as a
 * toast instead.
 */
public final class IntentLauncher {
    private IntentLauncher() {
    }

    public static void launch(Context context, Intent intent, int messageRes) {
        startOrToast(context, intent, context.getString(messageRes));
    }

    public static void startOrToast(Context context, Intent intent, CharSequence message) {
        try {
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
