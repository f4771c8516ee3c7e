package app.intents;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Starting activities from intents that may have no app to handle them.
 */
public final class Intents {

    private Intents() {
    }

    /**
     * Starts the intent (as a new task when the context is not an activity); when no app can
     * handle it, shows the fallback message instead.
     */
    public static boolean startSafely(Context context, Intent intent, int fallbackMessage) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, fallbackMessage, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
