package app.functional;

import java.util.function.Consumer;
import java.util.function.Predicate;

import app.conditions.Condition;
import app.defaults.EmptyAction;
import app.errors.ErrorConsumer;
import app.errors.ErrorHandler;

/**
 * Shared default callbacks for subscriptions: completion handlers that do nothing, a value
 * consumer that ignores its value, an error handler that reports the error to the global Rx error
 * handler, and a filter that lets everything through. Callers use both the upper-case and the
 * lower-case names.
 */
public final class Callbacks {
    public static final EmptyAction EMPTY_ACTION = EmptyAction.INSTANCE;
    public static final EmptyAction NO_ACTION = EmptyAction.INSTANCE;
    public static final EmptyAction emptyAction = EmptyAction.INSTANCE;
    public static final app.consumers.EmptyConsumer EMPTY_CONSUMER = new app.consumers.EmptyConsumer();
    public static final ErrorConsumer ON_ERROR = new ErrorConsumer(0);
    public static final ErrorHandler ERROR_HANDLER = ON_ERROR;
    public static final ErrorHandler MISSING_ERROR_HANDLER = ON_ERROR;
    public static final ErrorHandler onErrorMissing = ON_ERROR;
    public static final AlwaysTrue ALWAYS_TRUE = new AlwaysTrue();
    public static final AlwaysTrue alwaysTrue = ALWAYS_TRUE;

    private Callbacks() {
    }

    /** Passes every value. */
    public static final class AlwaysTrue implements Condition, Predicate<Object> {
        @Override
        public boolean test(Object value) {
            return true;
        }
    }
}
