package wiring;

import app.component.ServiceComponent;
import app.dispatch9.TransitionHost;
import app.holder4.MultiHolder;
import app.messages.HandlerRegistry;
import app.processor.Processor;
import app.tasks.ComponentHolder;

/**
 * The service part of the app graph as the order screens reach it: the service component (also
 * value), the provider of its handler registry (also handlerRegistryProvider), the analytics front,
 * the processor, and the task builder it was wired with.
 */
public final class Wiring extends ComponentHolder {
    public final Object builder;
    public final ServiceComponent component;
    /** Gives the session's HandlerRegistry. */
    public final Object provider;
    private TransitionHost transitionHost;

    public Wiring(Object builder, ServiceComponent component) {
        super(builder, component);
        this.builder = builder;
        this.component = component;
        this.value = component;
        this.provider = component.coreProvider;
        // The graph's providers (LazyProvider kind 0) read the registry from the holder under this name.
        this.handlerRegistryProvider = component.coreProvider;
        this.analyticsProvider = (app.inject.ProviderSupplier) () -> app.analytics.Analytics.INSTANCE;
        // The screens built on this holder share the app's processor.
        this.processor = component.context;
        this.components = this.application = component.context.components;
    }

    /** The region lookup of the order's pickup node (TimestampsStateNode mode 1): asks the server through the session. */
    public app.region.RegionInfoSource locationService() {
        HandlerRegistry registry = (HandlerRegistry) component.coreProvider.get();
        return new app.region.SessionRegionInfoSource(registry);
    }

    /** A new holder of the session's handler registry and dispatcher, for the repositories built over them. */
    public MultiHolder buildMultiHolder() {
        return new MultiHolder(0, component.coreProvider.get(), component.dispatcherProvider.get());
    }

    public MultiHolder repository() {
        return buildMultiHolder();
    }

    /** The screens' transition host, made once: it opens screens through the processor's navigator. */
    public synchronized TransitionHost transitionHost() {
        if (transitionHost == null) {
            Processor processor = component.context;
            transitionHost = new TransitionHost(processor.observableFactory, this, processor.navigator);
        }
        return transitionHost;
    }

    /** The same transition host, under the name the payment-method screens read it by. */
    public TransitionHost navigator() {
        return transitionHost();
    }

    /** The same transition host, under the name the profile and SOS payment screens read it by. */
    public TransitionHost createTransitionHost() {
        return transitionHost();
    }

    /** A router over the transition host: opens child screens through its factory and navigator. */
    public app.routing.Router actionRouter() {
        TransitionHost host = transitionHost();
        return new app.routing.Router((navigation.ObservableFactory) host.factory, host.navigator);
    }

    /** The drop-off point's controller of the pickup screen: a new holder over the session, as repository gives. */
    public MultiHolder createDropoffController() {
        return buildMultiHolder();
    }
}
