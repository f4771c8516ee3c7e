package binding;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

import identity.IdentityApi;

/**
 * Binder callback handed to the identity service; the service's answer completes the task. The
 * Play Services identity service is not available here, so any answer fails the task.
 */
public final class ConfigTable extends Binder {
    public final IdentityApi api;
    public final TaskCompletionSource source;

    public ConfigTable(IdentityApi api, TaskCompletionSource source) {
        this.api = api;
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        source.trySetException(new IllegalStateException("Identity service not available"));
        return true;
    }
}
