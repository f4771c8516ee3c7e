package app.action;

/**
 * Hands a stream's error to the screen's error handler (kind 1: a failed tips update, kind 2: a
 * failed dialog result); the handler is any consumer of the error.
 */
public final class ErrorForwarder implements java.util.function.Consumer<Object>, io.reactivex.rxjava3.functions.Consumer<Object> {
    public final Object handler;
    public final int kind;

    public ErrorForwarder(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object error) {
        if (handler instanceof java.util.function.Consumer) {
            ((java.util.function.Consumer<Object>) handler).accept(error);
        } else if (handler instanceof io.reactivex.rxjava3.functions.Consumer) {
            try {
                ((io.reactivex.rxjava3.functions.Consumer<Object>) handler).accept(error);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        } else if (handler instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, Object>) handler).invoke(error);
        }
    }
}
