/*
 * Shares its list with whoever created it, which is owner.queue in ResolveSupplier. accept appends
 * each ResolvedScheme. apply ignores its argument and checks the list: if it is empty, apply
 * returns an error Observable with IllegalArgumentException. With exactly one item, that item is
 * cast to Provider and passed to fromNullable; with two or more, null is passed instead.
 */
package loadbalance;

import app.api.Provider;
import functions.Callback;
import functions.Consumer;
import java.util.List;
import reactive.Observable;
import schemes.ResolvedScheme;

public final class TopUpCollector implements Consumer, Callback {
    public final List items;

    public TopUpCollector(final List items) {
        this.items = items;
    }

    @Override
    public void accept(final Object obj) {
        ResolvedScheme scheme = (ResolvedScheme) obj;
        this.items.add(scheme);
    }

    @Override
    public Object apply(Object it) {
        List items = (List) it;
        if (this.items.isEmpty()) {
            return Observable.error(new IllegalArgumentException("Empty topUp methods."));
        }
        return Observable.fromNullable(this.items.size() == 1 ? (Provider) this.items.get(0) : null);
    }
}
