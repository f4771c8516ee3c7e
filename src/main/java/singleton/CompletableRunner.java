/*
 * Subscribes to a Completable under a string tag and records a resource for that subscription in
 * the shared tasks container. execute wraps the source with a TaggedDispatcher made from this
 * runner and a ValueSupplier of the tag. It subscribes a CallbackObserver whose callbacks are a
 * TaskDispatcher, holding the logger, tag and cancel handler, plus the cancel handler itself. It
 * then wraps a completion task for that observer in a resource. The cancel handler and the
 * registration loop share cancellableRef.
 */
package singleton;

import app.dispatch5.DispatchTask;
import app.dispatch5.TaggedDispatcher;
import app.tasks.TaskDispatcher;

import observers.CallbackObserver;

import java.time.Duration;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import logging.Logger2;

public final class CompletableRunner {
    public final a60.d_2 tasks = new a60.d_2(1);
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    static {
        Duration.ofSeconds(30L);
        Duration.ofSeconds(10L);
    }

    public final void execute(reactive.Completable completable, Logger2 logger, String tag) {
        ValueSupplier valueSupplier = new ValueSupplier(tag, 0);
        AtomicReference<x50.a_2> cancellableRef = new AtomicReference<>();
        DispatchTask cancelHandler = new DispatchTask(4, this, cancellableRef);
        Objects.requireNonNull(completable);
        reactive.Completable doOnDispose = com.bumptech.glide.d_2.n(new f60.a_2(2, completable, new TaggedDispatcher(15, this, valueSupplier)));
        Objects.requireNonNull(doOnDispose, "source is null");
        reactive.Completable wrapped = com.bumptech.glide.d_2.n(doOnDispose);
        TaskDispatcher completionAction = new TaskDispatcher(logger, valueSupplier, cancelHandler, 11);
        Objects.requireNonNull(wrapped);
        CallbackObserver subscriber = new CallbackObserver(0, completionAction, cancelHandler);
        wrapped.l(subscriber);
        DispatchTask completionTask = new DispatchTask(5, subscriber, cancelHandler);
        x50.a_2 resource = new x50.a_2(completionTask, 0);
        // Register the resource only if no other value has been stored in the reference yet
        while (true) {
            // The loop exits without adding the resource if another value is already present. It
            // retries only when the compare-and-set fails yet the reference reads null again.
            if (!cancellableRef.compareAndSet(null, resource)) {
                if (cancellableRef.get() != null) {
                    break;
                }
            } else {
                tasks.b(resource);
                return;
            }
        }
    }
}
