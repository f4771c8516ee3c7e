/*
 * Supplies an identifier stream for an AnalyticsTracker, chosen by kind. Kind 0 emits the device
 * id from DeviceIdProvider, or nothing when that id is null. Every other kind asks
 * FirebaseAnalytics for its app instance id by running InstanceIdCallable on a shared executor,
 * and bridges the resulting Task into a maybe through TaskResultCallable.
 */
package app.data2;

import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import analyticsexec.InstanceIdCallable;
import analyticsexec.InstanceIdExecutor;
import app.reactive.functions.ValueSupplier;
import identity.DeviceIdProvider;
import maybeops.CallableMaybe;
import reactive.Observable;
import taskbridge.TaskResultCallable;

public final class AppInstanceIdProvider implements ValueSupplier {
    public final int kind;
    public final AnalyticsTracker owner;

    public AppInstanceIdProvider(AnalyticsTracker owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return Observable.ofNullable(DeviceIdProvider.obtain(this.owner.getApp()).id);
            }
            default: {
                FirebaseAnalytics analytics = this.owner.firebaseAnalytics;
                Task task;
                try {
                    InstanceIdExecutor executor;
                    // The executor is created lazily and shared under the class lock.
                    synchronized (FirebaseAnalytics.class) {
                        if (analytics.b == null) {
                            // Built on first use with the arguments 0, 1, 30 seconds and a
                            // 100-slot queue, then reused by every later call while the field
                            // stays set.
                            analytics.b = new InstanceIdExecutor(0, 1, 30L, TimeUnit.SECONDS, new ArrayBlockingQueue(100));
                        }
                        executor = analytics.b;
                    }
                    // Tasks.call runs the callable on the executor and hands back a Task that
                    // completes with the callable's result or exception.
                    task = Tasks.call(executor, new InstanceIdCallable(analytics));
                } catch (RuntimeException e) {
                    // If scheduling itself throws, the failure is logged through the analytics
                    // instance and turned into an already-failed Task, so get() still returns a
                    // stream instead of throwing.
                    m1_2 measurement = analytics.a;
                    measurement.c(new b1_2(measurement, "Failed to schedule task for getAppInstanceId", (Object) null));
                    task = Tasks.forException(e);
                }
                TaskResultCallable callable = new TaskResultCallable(task);
                return com.bumptech.glide.d_2.o(new CallableMaybe(callable, 0));
            }
        }
    }

}
