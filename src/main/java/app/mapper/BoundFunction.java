package app.mapper;

import java.util.function.BiFunction;
import java.util.function.Function;

import io.reactivex.rxjava3.core.ObservableSource;
import maybeops.Handlers;

/**
 * A function bound to a target (and, for some kinds, one more argument); kind picks the role:
 * 12, 14: hands a parsed details or status response to its response handler (the target);
 * 15: turns session changes into entries with the entry grouper (the target);
 * 20: maps a hint query to the hints of the address source (the target);
 * 21: maps the loaded value to the interactor's (the target's) result for the bound params;
 * 27: maps each tariff list that passes to the location stream (the argument), resubscribed;
 * 29: the address picked for a saved-place slot (the argument), passed on as it is.
 */
public final class BoundFunction implements Function<Object, Object>, io.reactivex.rxjava3.functions.Consumer<Object> {
    public final Object target;
    public final Object argument;
    public final int kind;

    public BoundFunction(Object target, int kind) {
        this(kind, target, null);
    }

    public BoundFunction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        switch (kind) {
            case 21:
                if (target instanceof BiFunction) {
                    return ((BiFunction<Object, Object, Object>) target).apply(argument, value);
                }
                return Handlers.function(target).apply(value);
            case 20: {
                // The address source (SharedPrefs 7: the cache and the network loader); a typed (text, field) query
                // asks the network loader, an empty one lists no hints.
                String text = (String) ((app.util3.MapEntry) value).key;
                if (text == null || text.isEmpty()) {
                    return reactive.Observable.just(new java.util.ArrayList<>());
                }
                return ((app.loader.NetworkLoader) ((app.account.sync.SharedPrefs) target).second).load(text);
            }
            case 27:
                return argument instanceof ObservableSource ? argument : Handlers.function(argument).apply(value);
            case 29:
                return value;
            default:
                // The target does the work: it is the handler, grouper or source of this kind.
                return Handlers.function(target).apply(value);
        }
    }

    @Override
    public void accept(Object value) {
        apply(value);
    }
}
