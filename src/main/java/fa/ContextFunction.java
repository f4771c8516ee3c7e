package fa;

import java.util.Optional;
import java.util.function.Function;

import app.module.AddressStore;
import combiners.PairCombiner;
import fw.SummaryLoader;

/**
 * Builds a summary stream from one loaded list, by kind. Kind 5 (the summary loader's wallet items)
 * pairs the latest observed address (as an Optional) with the list, as the default summary pairs
 * it with the repository's items.
 */
public final class ContextFunction implements Function<Object, Object> {
    public final SummaryLoader loader;
    public final int kind;

    public ContextFunction(SummaryLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public Object apply(Object list) {
        w50.l addressStream = ((AddressStore) loader.store.delegate).observe();
        // As the default summary, it starts from no address (the session names none), so the list is given at once.
        w50.l addresses = w50.l.wrapStream(new j60.h0_2(addressStream, (Function<Object, Object>) Optional::ofNullable, 3)).B(Optional.empty());
        // The wallet's card gateways come as SwitchedMapper 0 gives them, an Optional list (none: empty).
        Object items = list instanceof Optional ? ((Optional) list).orElse(java.util.Collections.EMPTY_LIST) : list;
        return w50.l.e(addresses, w50.l.u(items), new PairCombiner(25));
    }
}
