package navigation;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Supplier;

import app.functions.Observer;
import reactive.Observable;
import w50.g_2;

/**
 * Opens child screens for parent controllers and streams each child's result back to its
 * parent. A parent shows at most one child at a time; children maps parent to its child
 * (cache is the same map). open and its other names take the parent, a supplier of the child
 * and the launcher that starts the child's screen with a request code (a child controller's id); the stream emits the
 * result passed to finish and completes, or completes empty when the child closes without one.
 */
public final class ObservableFactory {
    public final Object navigator;
    public final HashMap<Object, Object> children = new HashMap<>();
    public final HashMap<Object, Object> cache = children;
    private final HashMap<Object, Observer> waiting = new HashMap<>();
    private int nextRequestCode = 1;

    public ObservableFactory(Object navigator) {
        this.navigator = navigator;
    }

    public g_2 open(Object parent, Object childSupplier, Object launcher) {
        return new g_2() {
            @Override
            protected void subscribeActual(Observer observer) {
                Object child;
                int requestCode;
                synchronized (ObservableFactory.this) {
                    if (children.containsKey(parent)) {
                        // A child is already shown for this parent.
                        Observable.empty().subscribe(observer);
                        return;
                    }
                    try {
                        child = supply(childSupplier);
                    } catch (Throwable error) {
                        Observable.error(error).subscribe(observer);
                        return;
                    }
                    // A supplier that gives no child (a screen with no controller) leaves the parent free.
                    if (child != null) {
                        children.put(parent, child);
                        waiting.put(child, observer);
                    }
                    // A child controller is registered with its processor: its id is the code its screen opens with.
                    requestCode = child instanceof app.controller.Controller ? ((app.controller.Controller) child).register() : nextRequestCode++;
                }
                observer.onSubscribe(new x50.Disposable() {
                    private boolean disposed;

                    @Override
                    public void dispose() {
                        disposed = true;
                        synchronized (ObservableFactory.this) {
                            waiting.remove(child);
                        }
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed;
                    }
                });
                // The launcher starts the child's screen with the request code.
                if (launcher instanceof Consumer) {
                    ((Consumer) launcher).accept(requestCode);
                } else if (launcher instanceof kotlin.jvm.functions.Function1) {
                    ((kotlin.jvm.functions.Function1) launcher).invoke(requestCode);
                } else if (launcher instanceof Runnable) {
                    ((Runnable) launcher).run();
                }
                // A child controller's stream gives the finished child (its parent reads the result off it) and ends.
                if (child instanceof app.controller.Controller) {
                    ((app.controller.Controller) child).finishSubject.subscribe(value -> finish(child, value), error -> finish(child, null), () -> finish(child, null));
                }
            }
        };
    }

    public g_2 create(Object parent, Object childSupplier, Object launcher) {
        return open(parent, childSupplier, launcher);
    }

    public g_2 createObservable(Object parent, Object childSupplier, Object launcher) {
        return open(parent, childSupplier, launcher);
    }

    /** True while the parent shows no child, so present may open one. */
    public synchronized boolean canPresent(Object parent) {
        return !children.containsKey(parent);
    }

    public g_2 present(Object parent, Object childSupplier, Object launcher) {
        return open(parent, childSupplier, launcher);
    }

    public g_2 openForResult(Object parent, Object childSupplier, Object launcher) {
        return open(parent, childSupplier, launcher);
    }

    public g_2 observe(Object parent, Object childSupplier, Object launcher) {
        return open(parent, childSupplier, launcher);
    }

    public g_2 launch(Object parent, Object childSupplier, Object launcher) {
        return open(parent, childSupplier, launcher);
    }

    public g_2 show(Object parent, Object childSupplier, Object launcher) {
        return open(parent, childSupplier, launcher);
    }

    public g_2 launchForResult(Object parent, Object childSupplier, Object launcher) {
        return open(parent, childSupplier, launcher);
    }

    /** Shows a dialog for the parent in the same way; the stream gives the dialog's result. */
    public g_2 run(Object parent, Object childSupplier, Object launcher) {
        return open(parent, childSupplier, launcher);
    }

    public g_2 showForResult(Object parent, Object childSupplier, Object launcher) {
        return open(parent, childSupplier, launcher);
    }

    public g_2 start(Object parent, Object childSupplier, Object launcher) {
        return open(parent, childSupplier, launcher);
    }

    /** The child the supplier gives: a Supplier, a Callable or a Kotlin function of no arguments. */
    private static Object supply(Object supplier) {
        if (supplier instanceof Supplier) {
            return ((Supplier) supplier).get();
        }
        if (supplier instanceof kotlin.jvm.functions.Function0) {
            return ((kotlin.jvm.functions.Function0) supplier).invoke();
        }
        try {
            return ((java.util.concurrent.Callable) supplier).call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The child shown for the parent, or null. */
    public synchronized <T> T lookup(Object parent) {
        return (T) children.get(parent);
    }

    public <T> T findShown(Object parent) {
        return lookup(parent);
    }

    public <T> T findChild(Object parent) {
        return lookup(parent);
    }

    public <T> T childOf(Object parent) {
        return lookup(parent);
    }

    /** True when the parent shows no child, so a new one may open. */
    public synchronized boolean canShow(Object parent) {
        return !children.containsKey(parent);
    }

    /**
     * Ends the child's stream: a non-null result is emitted first. The child is no longer shown
     * for its parent.
     */
    public void finish(Object child, Object result) {
        Observer observer;
        synchronized (this) {
            children.values().remove(child);
            observer = waiting.remove(child);
        }
        if (observer != null) {
            if (result != null) {
                observer.onNext(result);
            }
            observer.onComplete();
        }
    }
}
