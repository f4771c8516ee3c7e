package b60;

import app.consumers.EmptyConsumer;
import app.defaults.EmptyAction;
import app.errors.ErrorConsumer;

// Shared do-nothing callbacks for subscriptions.
public final class Functions {
    public static final mappers.IdentityFunction IDENTITY = mappers.IdentityFunction.INSTANCE;
    public static final EmptyAction EMPTY_ACTION = EmptyAction.INSTANCE;
    public static final EmptyConsumer EMPTY_CONSUMER = new EmptyConsumer();
    // The same do-nothing consumer, under the name the stream builders use.
    public static final EmptyConsumer NO_OP = EMPTY_CONSUMER;
    // Hands the error to the global Rx error handler.
    public static final ErrorConsumer ON_ERROR = new ErrorConsumer(0);
    // Reports the error as a missing onError handler.
    public static final ErrorConsumer ON_ERROR_MISSING = new ErrorConsumer(1);
    public static final predicates.AlwaysTruePredicate ALWAYS_TRUE = new predicates.AlwaysTruePredicate();

    private Functions() {
    }
}
