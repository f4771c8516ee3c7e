/*
 * Completes a report's TaskCompletionSource once the transport answers. A failure is passed on as
 * the task's exception. Success completes the task with the ReportData, either at once or, when
 * waitForDelay is set, after a wait of at most two seconds.
 */
package crashlytics.transport;

import app.stream.DispatchRunnable;

import com.google.android.gms.tasks.TaskCompletionSource;

import delivery.ResultCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import reporting.ReportData;
import reporting.Workers;

public final class ReportSendCallback implements ResultCallback {
    public final TaskCompletionSource taskSource;

    public final boolean waitForDelay;

    public final ReportData report;

    public final ReportSender reportQueue;

    public ReportSendCallback(ReportSender reportQueue, TaskCompletionSource taskSource, boolean waitForDelay, ReportData report) {
        this.reportQueue = reportQueue;
        this.taskSource = taskSource;
        this.waitForDelay = waitForDelay;
        this.report = report;
    }

    @Override
    public final void onResult(Exception exception) {
        if (exception != null) {
            this.taskSource.trySetException(exception);
            return;
        }
        if (!this.waitForDelay) {
            this.taskSource.trySetResult(this.report);
            return;
        }
        // In the delay case, a DispatchRunnable of kind 10 receives the sender and a one-count
        // latch on a new thread, while this thread blocks on that latch.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        new Thread(new DispatchRunnable(10, this.reportQueue, countDownLatch)).start();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        ExecutorService executor = Workers.executor;
        boolean interrupted = false;
        try {
            long remainingNanos = timeUnit.toNanos(2L);
            long deadline = System.nanoTime() + remainingNanos;
            // waits up to two seconds, resuming after interrupts
            while (true) {
                try {
                    countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                    break;
                } catch (InterruptedException e) {
                    // After an interrupt only the time left before the fixed deadline is waited,
                    // so repeated interrupts cannot stretch the total past two seconds; a
                    // non-positive remainder makes await return at once.
                    remainingNanos = deadline - System.nanoTime();
                    interrupted = true;
                }
            }
        } finally {
            // Restores the interrupt that the loop absorbed, so code up the stack still sees it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        // Reached whether the latch counted down or the wait timed out, so success is reported
        // either way; trySetResult has no effect if the task is already complete.
        this.taskSource.trySetResult(this.report);
    }
}
