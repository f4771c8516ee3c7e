package app.wallet;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Binder callback handed to the wallet service for a payment data request (kind 1); the result
 * completes the task. The wallet service is not available here, so an answer through the binder
 * fails the task.
 */
public final class PaymentDataCallback extends Binder {
    public final int kind;
    public final TaskCompletionSource source;

    public PaymentDataCallback(int kind, TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }

    /** A successful status with data completes the task with the data; anything else fails it with the status. */
    @SuppressWarnings("unchecked")
    public void onResult(Status status, Object data) {
        if (status.isSuccess() && data != null) {
            source.trySetResult(data);
        } else {
            source.trySetException(new ApiException(status));
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        source.trySetException(new IllegalStateException("Wallet service not available"));
        return true;
    }
}
