package accounts;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Binder callback handed to the account service; the service's answer completes the task. The
 * Play Services account service is not available here, so any answer fails the task.
 */
public final class AccountCallback extends Binder {
    public final TaskCompletionSource source;
    public final AccountApi api;

    public AccountCallback(TaskCompletionSource source, AccountApi api) {
        this.source = source;
        this.api = api;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        source.trySetException(new IllegalStateException("Account service not available"));
        return true;
    }
}
