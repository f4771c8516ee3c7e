package b60;

import app.consumers.EmptyConsumer;
import app.defaults.EmptyAction;
import app.errors.ErrorConsumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

// Shared do-nothing callbacks for subscriptions.
public final class Functions {
    public static final Function<Object, Object> IDENTITY = value -> value;
    public static final EmptyAction EMPTY_ACTION = EmptyAction.INSTANCE;
    public static final EmptyConsumer EMPTY_CONSUMER = new EmptyConsumer();
    // Hands the error to the global Rx error handler.
    public static final ErrorConsumer ON_ERROR = new ErrorConsumer(0);
    // Reports the error as a missing onError handler.
    public static final ErrorConsumer ON_ERROR_MISSING = new ErrorConsumer(1);
    public static final Predicate<Object> ALWAYS_TRUE = value -> true;

    private Functions() {
    }
}
