package app.launch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Starts activities, falling back to a short message when nothing can handle the intent.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    /** Starts the intent; when no activity takes it (or starting is refused), shows the message instead. */
    public static void startOrToast(Context context, Intent intent, String message) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
