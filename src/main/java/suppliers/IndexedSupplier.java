package suppliers;

import java.util.concurrent.Callable;

import contexts.ResolveContext;
import resolvers.ItemResolver;

/**
 * Makes a value when called; kind names what it makes from its target.
 * Kind 13: the fallback resolver of a resolve context, one with no source query.
 */
public final class IndexedSupplier implements Callable<Object> {
    public final Object target;
    public final int kind;

    public IndexedSupplier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 13) {
            return new ItemResolver(null, (ResolveContext) target);
        }
        return target;
    }
}
