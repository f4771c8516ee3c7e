package resolvers;

import contexts.ResolveContext;

/** Resolves the items of one source query in its context. */
public final class ItemResolver {
    public final Object query;
    public final ResolveContext context;

    public ItemResolver(Object query, ResolveContext context) {
        this.query = query;
        this.context = context;
    }
}
