package results;

import androidx.activity.result.ActivityResultCallback;

/**
 * An activity-result callback of a screen, chosen by kind: 3 receives AuthActivity's phone-number
 * hint result and keeps it for the screen to read.
 */
public final class ResultCallbacks implements ActivityResultCallback<Object> {
    public final Object screen;
    public final int kind;
    /** The last result received, or null. */
    public Object result;

    public ResultCallbacks(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        this.result = result;
    }
}
