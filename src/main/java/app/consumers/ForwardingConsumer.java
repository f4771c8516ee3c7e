package app.consumers;

import java.util.function.Consumer;

/** Hands each value on to its target (a consumer, such as a screen action); kind tells the call site. */
public final class ForwardingConsumer implements Consumer<Object>, io.reactivex.rxjava3.functions.Consumer<Object> {
    public final Object target;
    public final int kind;

    public ForwardingConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (target instanceof Consumer) {
            ((Consumer<Object>) target).accept(value);
        } else if (target instanceof io.reactivex.rxjava3.functions.Consumer) {
            try {
                ((io.reactivex.rxjava3.functions.Consumer<Object>) target).accept(value);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }
    }
}
