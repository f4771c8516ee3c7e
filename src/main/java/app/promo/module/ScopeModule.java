package app.promo.module;

/**
 * Hands a feature module the scope it lives in (the promo or the share scope of a trip).
 */
public final class ScopeModule {
    public final Object scope;

    public ScopeModule(Object scope) {
        this.scope = scope;
    }
}
