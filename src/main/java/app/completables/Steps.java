/*
 * Dispatches on the runtime type of a callback, so that callers can hold any of the supported
 * forms as a plain Object.
 */
package app.completables;

import java.util.function.Consumer;

/**
 * Runs the loosely typed callbacks of the Completable steps (java.util.function, RxJava,
 * functions.Action and Runnable forms). Checked exceptions come back wrapped.
 */
final class Steps {
    private Steps() {
    }

    @SuppressWarnings("unchecked")
    static void accept(Object consumer, Object value) {
        try {
            // A value of none of the listed types, null included, is silently skipped, so an
            // absent callback is simply a no-op.
            if (consumer instanceof Consumer) {
                ((Consumer<Object>) consumer).accept(value);
            } else if (consumer instanceof io.reactivex.rxjava3.functions.Consumer) {
                ((io.reactivex.rxjava3.functions.Consumer<Object>) consumer).accept(value);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            // Runtime exceptions and errors pass through unchanged. Checked throwables, which the
            // RxJava functional types may declare, are wrapped in a RuntimeException so that
            // callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    static void run(Object action) {
        try {
            if (action instanceof Runnable) {
                ((Runnable) action).run();
            } else if (action instanceof functions.Action) {
                ((functions.Action) action).run();
            } else if (action instanceof io.reactivex.rxjava3.functions.Action) {
                ((io.reactivex.rxjava3.functions.Action) action).run();
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
