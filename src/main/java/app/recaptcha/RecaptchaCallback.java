package app.recaptcha;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Binder callback handed to the reCAPTCHA service; its answer completes the task (kind 1: the
 * client's init call). The reCAPTCHA service is not available here, so any answer fails the task.
 */
public final class RecaptchaCallback extends Binder {
    public final int kind;
    public final TaskCompletionSource source;

    public RecaptchaCallback(int kind, TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        source.trySetException(new IllegalStateException("reCAPTCHA service not available"));
        return true;
    }
}
