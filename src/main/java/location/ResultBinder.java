package location;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A binder the location service answers through: its reply carries a status code (0 for success)
 * that completes source with value, or fails it.
 */
abstract class ResultBinder extends Binder {
    private final Object value;
    private final TaskCompletionSource source;

    ResultBinder(Object value, TaskCompletionSource source) {
        this.value = value;
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.dataAvail() >= 4 ? data.readInt() : 0;
        if (status == 0) {
            source.trySetResult(value);
        } else {
            source.trySetException(new IllegalStateException("Location service status " + status));
        }
        return true;
    }
}
