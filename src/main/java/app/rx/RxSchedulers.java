package app.rx;
import reactive.Clock;

import java.util.function.Function;
import java.util.function.Predicate;

import app.consumers.EmptyConsumer;
import app.defaults.EmptyAction;
import app.errors.ErrorConsumer;

/**
 * The shared default callbacks of subscriptions, under the names the callers use:
 * error handlers for subscriptions that have no onError of their own (the error goes to the global Rx error
 * handler as a missing onError handler), the do-nothing action and consumer, the identity function, and the
 * always-true predicate.
 */
public final class RxSchedulers {

    /** Reports the error as a missing onError handler. */
    private static final ErrorConsumer ON_ERROR_MISSING = new ErrorConsumer(1);

    public static final ErrorConsumer errorHandler = ON_ERROR_MISSING;
    public static final ErrorConsumer errorConsumer = ON_ERROR_MISSING;
    public static final ErrorConsumer ERROR_HANDLER = ON_ERROR_MISSING;
    public static final ErrorConsumer ON_ERROR = ON_ERROR_MISSING;
    public static final ErrorConsumer onError = ON_ERROR_MISSING;
    public static final ErrorConsumer defaultErrorHandler = ON_ERROR_MISSING;
    public static final ErrorConsumer defaultErrorConsumer = ON_ERROR_MISSING;
    public static final ErrorConsumer scheduler = ON_ERROR_MISSING;
    public static final ErrorConsumer mainThread = ON_ERROR_MISSING;
    public static final ErrorConsumer DEFAULT = ON_ERROR_MISSING;
    public static final ErrorConsumer DEFAULT_HANDLER = ON_ERROR_MISSING;
    public static final ErrorConsumer DEFAULT_AGGREGATOR = ON_ERROR_MISSING;
    /** Logs a failure of best-effort work and lets it end quietly. */
    public static final app.reactive.errors.ErrorFilter errorFilter = new app.reactive.errors.ErrorFilter(0);
    /** Hands the error to the global Rx error handler as it is. */
    public static final ErrorConsumer ERROR_CONSUMER = new ErrorConsumer(0);

    public static final EmptyAction emptyAction = EmptyAction.INSTANCE;
    public static final EmptyAction EMPTY_ACTION = EmptyAction.INSTANCE;
    public static final EmptyAction NO_OP_ACTION = EmptyAction.INSTANCE;
    public static final EmptyAction completeAction = EmptyAction.INSTANCE;
    public static final EmptyAction onComplete = EmptyAction.INSTANCE;
    public static final EmptyAction errorAction = EmptyAction.INSTANCE;
    public static final EmptyAction DEFAULT_SCHEDULER = EmptyAction.INSTANCE;
    /** The background scheduler for blocking work, and the main (UI) thread's. */
    public static final reactive.Clock IO = schedulers.SchedulerPool.background;
    public static final reactive.Clock MAIN = mainthread.MainSchedulers.main;

    private static final EmptyConsumer EMPTY = new EmptyConsumer();
    public static final EmptyConsumer EMPTY_CONSUMER = EMPTY;
    public static final EmptyConsumer emptyConsumer = EMPTY;
    public static final EmptyConsumer NO_OP_CONSUMER = EMPTY;
    public static final EmptyConsumer DEFAULT_HOOK = EMPTY;

    public static final Function<Object, Object> IDENTITY = value -> value;
    public static final Function<Object, Object> identity = IDENTITY;

    public static final Predicate<Object> ALWAYS_TRUE = value -> true;
    public static final Predicate<Object> ANY_ERROR = ALWAYS_TRUE;
    public static final Predicate<Object> defaultFilter = ALWAYS_TRUE;

    private RxSchedulers() {
    }
}
