/*
 * Adapts loosely typed handler objects to java.util.function types through instanceof checks in a
 * fixed order. RxJava functional interfaces declare Throwable, so their checked failures are
 * turned into unchecked ones through rethrow. predicate falls back to function and counts only
 * Boolean.TRUE as a pass, while call and stream let the maybe operators invoke suppliers and
 * accept singles.
 */
package maybeops;

import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.concurrent.Callable;

import app.conditions.Condition;
import reactive.ActivityObservable;
import reactive.Single;

/**
 * Turns the app's callback objects (Java, RxJava or Kotlin functional types) into the Java
 * functional types the stream operators take.
 */
public final class Handlers {

    private Handlers() {
    }

    @SuppressWarnings("unchecked")
    public static Predicate<Object> predicate(Object handler) {
        // Order matters: an object that implements several of these interfaces is adapted by the
        // first match.
        if (handler instanceof Predicate) {
            return (Predicate<Object>) handler;
        }
        if (handler instanceof Condition) {
            return ((Condition) handler)::test;
        }
        if (handler instanceof io.reactivex.rxjava3.functions.Predicate) {
            io.reactivex.rxjava3.functions.Predicate<Object> p = (io.reactivex.rxjava3.functions.Predicate<Object>) handler;
            return value -> {
                try {
                    return p.test(value);
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            };
        }
        Function<Object, Object> f = function(handler);
        // Any other handler runs as a function, and only a result equal to Boolean.TRUE passes.
        // Null, false or any non-Boolean result rejects the value, and a handler that is not a
        // function throws IllegalArgumentException.
        return value -> Boolean.TRUE.equals(f.apply(value));
    }

    @SuppressWarnings("unchecked")
    public static Function<Object, Object> function(Object handler) {
        if (handler instanceof Function) {
            return (Function<Object, Object>) handler;
        }
        if (handler instanceof io.reactivex.rxjava3.functions.Function) {
            io.reactivex.rxjava3.functions.Function<Object, Object> f = (io.reactivex.rxjava3.functions.Function<Object, Object>) handler;
            return value -> {
                try {
                    return f.apply(value);
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            };
        }
        // A Kotlin Function1 is adapted by method reference; its invoke declares no checked
        // exceptions, so no wrapping is needed.
        if (handler instanceof kotlin.jvm.functions.Function1) {
            return ((kotlin.jvm.functions.Function1<Object, Object>) handler)::invoke;
        }
        throw new IllegalArgumentException("Not a function: " + handler);
    }

    /** The handler as a value consumer, or null when it is not one. */
    @SuppressWarnings("unchecked")
    public static java.util.function.Consumer<Object> consumerOrNull(Object handler) {
        if (handler instanceof java.util.function.Consumer) {
            return (java.util.function.Consumer<Object>) handler;
        }
        if (handler instanceof io.reactivex.rxjava3.functions.Consumer) {
            io.reactivex.rxjava3.functions.Consumer<Object> c = (io.reactivex.rxjava3.functions.Consumer<Object>) handler;
            return value -> {
                try {
                    c.accept(value);
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            };
        }
        // Null signals no match, so callers must check the result before using it.
        return null;
    }

    /** The handler as a no-argument action (a Runnable or any object with a public run()), or null. */
    public static Runnable runnableOrNull(Object handler) {
        if (handler instanceof Runnable) {
            return (Runnable) handler;
        }
        if (handler instanceof io.reactivex.rxjava3.functions.Action) {
            io.reactivex.rxjava3.functions.Action a = (io.reactivex.rxjava3.functions.Action) handler;
            return () -> {
                try {
                    a.run();
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            };
        }
        // Any other non-null object is accepted if it has a public run() without parameters. A
        // failure inside run is unwrapped from InvocationTargetException and passed through
        // rethrow.
        if (handler != null) {
            try {
                java.lang.reflect.Method run = handler.getClass().getMethod("run");
                if (run.getParameterCount() == 0) {
                    return () -> {
                        try {
                            run.invoke(handler);
                        } catch (java.lang.reflect.InvocationTargetException e) {
                            throw rethrow(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    };
                }
            } catch (NoSuchMethodException ignored) {
                // not an action
            }
        }
        return null;
    }

    /** Whether the handler can test values. */
    public static boolean isPredicate(Object handler) {
        // Functions and Kotlin handlers do not count as tests here, so MaybeOperator kind 0 sends
        // them down its chained path.
        return handler instanceof Predicate || handler instanceof Condition
                || handler instanceof io.reactivex.rxjava3.functions.Predicate;
    }

    /** The value a callable-like handler produces. */
    public static Object call(Object handler) throws Exception {
        // Checked in the order Callable, Supplier, RxJava Supplier, Kotlin Function0, Runnable. A
        // Runnable is run for its effect and yields null, which callers such as CallableMaybe
        // treat as empty.
        if (handler instanceof Callable) {
            return ((Callable<?>) handler).call();
        }
        if (handler instanceof Supplier) {
            return ((Supplier<?>) handler).get();
        }
        if (handler instanceof io.reactivex.rxjava3.functions.Supplier) {
            try {
                return ((io.reactivex.rxjava3.functions.Supplier<?>) handler).get();
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }
        if (handler instanceof kotlin.jvm.functions.Function0) {
            return ((kotlin.jvm.functions.Function0<?>) handler).invoke();
        }
        if (handler instanceof Runnable) {
            ((Runnable) handler).run();
            return null;
        }
        throw new IllegalArgumentException("Not a callable: " + handler);
    }

    /** A stream for a source that may be a stream or a single. */
    public static ActivityObservable stream(Object source) {
        // A Single becomes its observable form; anything else is cast, so a source that is not a
        // stream fails with ClassCastException.
        if (source instanceof Single) {
            return ((Single<?>) source).toObservable();
        }
        return (ActivityObservable) source;
    }

    /**
     * Returns unchecked exceptions rather than throwing them, so callers can write throw
     * rethrow(e). Errors are thrown here directly, and checked exceptions are wrapped. For
     * example, an IOException from an RxJava Function surfaces as a RuntimeException with the
     * IOException as its cause.
     */
    public static RuntimeException rethrow(Throwable e) {
        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        }
        if (e instanceof Error) {
            throw (Error) e;
        }
        return new RuntimeException(e);
    }
}
