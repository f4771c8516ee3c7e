package linking;

import java.util.function.Supplier;

import app.inject.ProviderSupplier;

/**
 * A link in a chain of providers of the service component: gives what the provider it sits on gives,
 * asked anew on each get; kind 5 wraps it in the session's preference store, kind 6 gives the app
 * component's subjects, kind 7 the app component's holder and kind 25 an event dispatcher instead.
 */
public final class ChainedProvider implements ProviderSupplier, javax.inject.Provider<Object> {
    public final Object source;
    public final int kind;

    public ChainedProvider(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kind 5: the session's preference store over the preferences its source gives.
        if (kind == 5) {
            return new app.sync.PreferenceStore((app.prefs.Preferences) provided());
        }
        // Kind 7: the holder of the app component's location state (the app's processor's).
        if (kind == 7) {
            return new app.sync.ComponentHolder(((com.lanviren.taxi.customer.application.PassengerApp) app.sdk.AppContext.get())
                    .getComponentFactory().processor.appComponent);
        }
        // Kind 6: the subjects of the app component's session link (the app's processor's).
        if (kind == 6) {
            return new app.sync.SubjectProvider(((com.lanviren.taxi.customer.application.PassengerApp) app.sdk.AppContext.get())
                    .getComponentFactory().processor.appComponent);
        }
        // Kind 25: the service component's event dispatcher, over the handler registry its source gives.
        if (kind == 25) {
            return new RegistryDispatcher((app.messages.HandlerRegistry) provided());
        }
        return provided();
    }

    /**
     * The dispatcher that the order stream, its time-slot node and the cancel screen pair with the session's handler
     * registry (EventDispatcher, Dispatcher and RequestDispatcher are its names there).
     */
    public static final class RegistryDispatcher
            implements app.dispatch.EventDispatcher, app.requests.RequestDispatcher, util.compare.Dispatcher {
        public final app.messages.HandlerRegistry registry;

        RegistryDispatcher(app.messages.HandlerRegistry registry) {
            this.registry = registry;
        }

        /** It binds no views: no list hands it effectors. */
        @Override
        public void dispatch(Object listener, util.compare.DiffItemContract effector) {
            throw new UnsupportedOperationException("The session's dispatcher binds no views");
        }
    }

    private Object provided() {
        if (source instanceof ProviderSupplier) {
            return ((ProviderSupplier) source).get();
        }
        if (source instanceof javax.inject.Provider) {
            return ((javax.inject.Provider<?>) source).get();
        }
        if (source instanceof Supplier) {
            return ((Supplier<?>) source).get();
        }
        return source;
    }
}
