package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the review task when the review screen sends back its result, whatever it is. */
public final class ResultForwarder extends ResultReceiver {
    public final TaskCompletionSource<Void> completion;

    public ResultForwarder(Handler handler, TaskCompletionSource<Void> completion) {
        super(handler);
        this.completion = completion;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        completion.trySetResult(null);
    }
}
