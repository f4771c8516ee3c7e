package k60;

import app.reactive.ops.Values;

/** Runs the callbacks handed to this package's Single steps, whatever callback interface they implement. */
final class Calls {
    private Calls() {
    }

    static void accept(Object consumer, Object value) throws Throwable {
        if (consumer instanceof io.reactivex.rxjava3.functions.Consumer) {
            ((io.reactivex.rxjava3.functions.Consumer<Object>) consumer).accept(value);
        } else if (consumer instanceof java.util.function.Consumer) {
            ((java.util.function.Consumer<Object>) consumer).accept(value);
        } else {
            Values.apply(consumer, value);
        }
    }

    static void run(Object action) throws Throwable {
        if (action instanceof io.reactivex.rxjava3.functions.Action) {
            ((io.reactivex.rxjava3.functions.Action) action).run();
        } else {
            ((Runnable) action).run();
        }
    }

    /** Runs an end-of-stream action; its failure goes to the global error handler. */
    static void runQuietly(Object action) {
        try {
            run(action);
        } catch (Throwable error) {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
        }
    }
}
