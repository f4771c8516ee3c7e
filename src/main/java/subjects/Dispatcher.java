/*
 * A completable subject that ends once and gives that same end to every observer, early or late.
 * subscribeActual wraps each observer in an Inner and adds it to the array in ref with a
 * compare-and-set loop. onComplete or onError swaps in TERMINATED and tells every Inner in the
 * array it took. Disposing an Inner removes it the same way, so an observer that left before the
 * end is not told.
 */
package subjects;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import reactive.Completable;

/**
 * A Completable that is also its own observer (a completable subject): it completes or fails
 * once, and every observer, before or after that, gets the same end. ref (also named state)
 * holds the current observers; it is EMPTY before the first one and TERMINATED once it ended.
 */
public final class Dispatcher extends Completable implements CompletableObserver {
    /**
     * Both markers are empty arrays, told apart only by identity (==); remove puts EMPTY back when
     * it drops the last observer, so TERMINATED only ever appears after an end.
     */
    public static final Inner[] EMPTY = new Inner[0];
    public static final Inner[] TERMINATED = new Inner[0];

    public final AtomicReference<Inner[]> ref = new AtomicReference<>(EMPTY);
    public final AtomicReference<Inner[]> state = ref;
    /**
     * Lets only the first of onComplete and onError through.
     */
    public final AtomicBoolean once = new AtomicBoolean();
    /**
     * Written in onError before ref becomes TERMINATED, so a subscriber whose add fails already
     * sees it.
     */
    public volatile Throwable error;

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Inner inner = new Inner(observer, this);
        // The Inner is given out before it is added, so the observer may dispose it in
        // onSubscribe; its remove then finds nothing, so the check after add undoes the add.
        observer.onSubscribe(inner);
        if (add(inner)) {
            if (inner.isDisposed()) remove(inner);
        } else if (error != null) {
            observer.onError(error);
        } else {
            observer.onComplete();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Once the subject has ended, an upstream that arrives later is disposed.
        if (ref.get() == TERMINATED) d.dispose();
    }

    @Override
    public void onComplete() {
        if (once.compareAndSet(false, true)) {
            // getAndSet hands each Inner the end once and makes every later add fail.
            for (Inner inner : ref.getAndSet(TERMINATED)) inner.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (once.compareAndSet(false, true)) {
            error = e;
            for (Inner inner : ref.getAndSet(TERMINATED)) inner.downstream.onError(e);
        } else {
            // A second error goes to the global RxJava handler, while a second onComplete is
            // ignored.
            RxJavaPlugins.onError(e);
        }
    }

    private boolean add(Inner inner) {
        for (;;) {
            Inner[] current = ref.get();
            if (current == TERMINATED) return false;
            // Copy-on-write: a new array one longer is built, e.g. [a] plus b gives [a, b]; if
            // another thread changed ref in between, the CAS fails and the loop retries.
            Inner[] next = new Inner[current.length + 1];
            System.arraycopy(current, 0, next, 0, current.length);
            next[current.length] = inner;
            if (ref.compareAndSet(current, next)) return true;
        }
    }

    void remove(Inner inner) {
        for (;;) {
            Inner[] current = ref.get();
            int index = -1;
            for (int i = 0; i < current.length; i++) {
                if (current[i] == inner) {
                    index = i;
                    break;
                }
            }
            // Nothing is done when the Inner is absent: already removed, or ref is TERMINATED and
            // holds no Inners.
            if (index < 0) return;
            Inner[] next;
            if (current.length == 1) {
                next = EMPTY;
            } else {
                next = new Inner[current.length - 1];
                System.arraycopy(current, 0, next, 0, index);
                // Closes the gap, e.g. removing b from [a, b, c] copies a, then c to index 1,
                // giving [a, c].
                System.arraycopy(current, index + 1, next, index, current.length - index - 1);
            }
            if (ref.compareAndSet(current, next)) return;
        }
    }

    /** One observer's link to the subject; disposing it unsubscribes. */
    public static final class Inner extends AtomicReference<Dispatcher> implements Disposable {
        final CompletableObserver downstream;

        Inner(CompletableObserver downstream, Dispatcher parent) {
            super(parent);
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            // getAndSet(null) lets only the first dispose reach remove, and null is what
            // isDisposed reads.
            Dispatcher parent = getAndSet(null);
            if (parent != null) parent.remove(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == null;
        }
    }
}
