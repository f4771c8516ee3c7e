package location;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes source with value (a Boolean) when the location service reports success. */
public final class BooleanResultCallback extends ResultBinder {
    public BooleanResultCallback(Boolean value, TaskCompletionSource source) {
        super(value, source);
    }
}
