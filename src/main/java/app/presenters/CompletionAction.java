package app.presenters;

import java.util.concurrent.atomic.AtomicBoolean;

import subjects.Dispatcher;

/**
 * Kind 2: run when the restored-and-stored stream completes; it marks the stream complete and
 * completes the shared completion signal (once; later calls change nothing).
 */
public final class CompletionAction implements Runnable, io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final AtomicBoolean completeFlag;
    public final Dispatcher completion;

    public CompletionAction(int kind, AtomicBoolean completeFlag, Dispatcher completion) {
        this.kind = kind;
        this.completeFlag = completeFlag;
        this.completion = completion;
    }

    @Override
    public void run() {
        if (completeFlag.compareAndSet(false, true)) {
            completion.onComplete();
        }
    }
}
