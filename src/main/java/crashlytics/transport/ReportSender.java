/*
 * Sends crash reports through a Transport and tracks a congestion level for its single-worker
 * executor. The executor's work queue is the same bounded queue whose fullness getAvailablePermits
 * samples. sendReport hands each report to a ReportSendCallback that completes the caller's task.
 */
package crashlytics.transport;

import android.os.SystemClock;
import android.util.Log;

import app.callbacks.ValidationService;
import app.misc.DisplayRule;

import com.google.android.gms.tasks.TaskCompletionSource;

import delivery.Event;
import delivery.Priority;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import reporting.ReportData;

import transport.Transport;

public final class ReportSender {
    public final ArrayBlockingQueue queue;
    public final long startTime;
    public final Transport transport;
    public final ThreadPoolExecutor executor;
    public final ValidationService eventStore;

    public int currentLevel;

    public final double minIntervalMs;

    public final double backoffFactor;

    public final long intervalMs;
    public final int queueCapacity;

    public long lastUpdateMillis;

    public ReportSender(Transport transport, DisplayRule displayRule, ValidationService eventStore) {
        double threshold = displayRule.threshold;
        double weight = displayRule.weight;
        // priority counts seconds: a priority of 60 gives an intervalMs of 60000.
        long stepMillis = displayRule.priority * 1000L;
        this.minIntervalMs = threshold;
        this.backoffFactor = weight;
        this.intervalMs = stepMillis;
        this.transport = transport;
        this.eventStore = eventStore;
        this.startTime = SystemClock.elapsedRealtime();
        // threshold is truncated to give the queue capacity, so 10.7 yields 10.
        int capacity = (int) threshold;
        this.queueCapacity = capacity;
        ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(capacity);
        this.queue = arrayBlockingQueue;
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, arrayBlockingQueue);
        this.currentLevel = 0;
        this.lastUpdateMillis = 0;
    }

    public final int getAvailablePermits() {
        if (this.lastUpdateMillis == 0) {
            this.lastUpdateMillis = System.currentTimeMillis();
        }
        // Counts whole intervals since the last level change; with intervalMs 60000 and 130000 ms
        // elapsed, elapsedSteps is 2. The first call sets the timestamp to now, so it counts 0
        // steps, and an intervalMs of 0 makes this division throw ArithmeticException.
        int elapsedSteps = (int) ((System.currentTimeMillis() - this.lastUpdateMillis) / this.intervalMs);
        // The level climbs toward 100 while the queue is full and falls toward 0 otherwise; from
        // 99 with two steps and a full queue it becomes 100.
        int level = this.queue.size() == this.queueCapacity ? Math.min(100, this.currentLevel + elapsedSteps) : Math.max(0, this.currentLevel - elapsedSteps);
        // The timestamp moves only when the level changes, so partial intervals keep adding up
        // toward the next step.
        if (this.currentLevel != level) {
            this.currentLevel = level;
            this.lastUpdateMillis = System.currentTimeMillis();
        }
        return level;
    }

    public final void sendReport(ReportData report, TaskCompletionSource source) {
        String message = "Sending report through Google DataTransport: " + report.id;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // Reports sent within two seconds of construction ask the callback to wait before
        // completing the task.
        boolean recentStart = SystemClock.elapsedRealtime() - this.startTime < 2000;
        this.transport.send(new Event(report.payload, Priority.HIGHEST, null), new ReportSendCallback(this, source, recentStart, report));
    }
}
