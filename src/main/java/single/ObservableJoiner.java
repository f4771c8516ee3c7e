package single;

import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Single;

/**
 * The source Single's value, first shown to a collector and then passed on unchanged. Kind 3
 * shows each element of a collection value to the collector (any other value as it is); kind 2
 * shows the value as it is. A collector that throws turns the outcome into that error.
 */
public final class ObservableJoiner extends Single<Object> {
    public final Single<?> source;
    public final Object collector;
    public final int kind;

    public ObservableJoiner(Single<?> source, Object collector, int kind) {
        this.source = source;
        this.collector = collector;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        source.map(value -> {
            if (kind == 3 && value instanceof Iterable) {
                for (Object item : (Iterable<?>) value) {
                    show(item);
                }
            } else {
                show(value);
            }
            return value;
        }).subscribe(observer);
    }

    @SuppressWarnings("unchecked")
    private void show(Object value) {
        if (collector instanceof java.util.function.Consumer) {
            ((java.util.function.Consumer<Object>) collector).accept(value);
        } else if (collector instanceof io.reactivex.rxjava3.functions.Consumer) {
            try {
                ((io.reactivex.rxjava3.functions.Consumer<Object>) collector).accept(value);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }
    }
}
