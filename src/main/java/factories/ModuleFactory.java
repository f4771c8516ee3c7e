package factories;

import app.inject.ProviderSupplier;
import app.processor.Processor;

/**
 * Provides one dependency of the service component, by kind. With a module and the processor's
 * scope (kinds 6 to 29) it hands out the processor's part of that kind: 7 the sign-in session, 17 a holder of the session's handler registry, 18 the order context,
 * 19 the clock, 24 the phone number resolver, 26 the remote settings store, 27 the clock offset, 28 the session's handler registry. With only a source (kinds 0 to
 * 4, over the handler registry) it hands on what the source gives. Kinds whose part the processor
 * does not hold give null.
 */
public final class ModuleFactory implements ProviderSupplier {
    public final Object module;
    public final ProviderSupplier source;
    public final int kind;

    public ModuleFactory(Object module, ProviderSupplier scope, int kind) {
        this.module = module;
        this.source = scope;
        this.kind = kind;
    }

    public ModuleFactory(ProviderSupplier source, int kind) {
        this(null, source, kind);
    }

    @Override
    public Object get() {
        if (kind <= 4) {
            return source.get();
        }
        Processor processor = (Processor) source.get();
        switch (kind) {
            case 7:
                return processor.userSession;
            case 17:
                return new app.session.SessionHolder(processor.locationService.handlerRegistry);
            case 18:
                return processor.orderContext;
            case 19:
                return processor.getLocationSettings();
            case 22:
                return processor.appComponent.preferences();
            case 24:
                return processor.getAnalytics();
            case 26:
                return processor.getSessionStore();
            case 27:
                return processor.locationSource;
            case 28:
                return processor.locationService.handlerRegistry;
            default:
                return null;
        }
    }
}
