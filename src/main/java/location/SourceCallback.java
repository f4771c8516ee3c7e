package location;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The legacy-request callback: completes source with TRUE when the location service reports success. */
public final class SourceCallback extends ResultBinder {
    public SourceCallback(TaskCompletionSource source) {
        super(Boolean.TRUE, source);
    }
}
