package hosts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** The activity a screen runs in: it starts other screens for a result and can be finished. */
public class ActivityHost {
    public final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }

    /** Starts the activity class with the extras; its result comes back under the request code. */
    public void startForResult(Class<?> target, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
