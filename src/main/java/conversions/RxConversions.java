package conversions;

import java.util.concurrent.CancellationException;

import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Single;

/** Turns Play services tasks into the app's streams. */
public final class RxConversions {
    private RxConversions() {
    }

    /** A Single that succeeds with the task's result, or fails with its failure (a cancelled task fails too). */
    public static Single<Object> toSingle(Task<?> task) {
        return new Single<Object>() {
            @Override
            protected void subscribeActual(SingleObserver observer) {
                Disposable handle = Disposable.empty();
                observer.onSubscribe(handle);
                task.addOnCompleteListener(Runnable::run, done -> {
                    if (handle.isDisposed()) {
                        return;
                    }
                    if (done.isSuccessful()) {
                        observer.onSuccess(done.getResult());
                    } else if (done.isCanceled()) {
                        observer.onError(new CancellationException("The task was cancelled"));
                    } else {
                        observer.onError(done.getException());
                    }
                });
            }
        };
    }
}
