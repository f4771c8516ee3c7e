package wrappers;

import contexts.ResolveContext;

/** One resolved item, with the context it was resolved in. */
public final class ResultWrapper {
    public final Object item;
    public final ResolveContext context;

    public ResultWrapper(Object item, ResolveContext context) {
        this.item = item;
        this.context = context;
    }
}
