package dispatch;

import java.util.concurrent.Callable;
import java.util.function.Function;

/**
 * A call made when its maybe is subscribed, chosen by kind: 18 sends the order draft (arg)
 * through the client (target), when the client takes it; no result completes empty.
 */
public final class DispatchCallable implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DispatchCallable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call() throws Exception {
        if (target instanceof Function) {
            return ((Function<Object, Object>) target).apply(arg);
        }
        if (target instanceof Callable) {
            return ((Callable<?>) target).call();
        }
        return null;
    }
}
