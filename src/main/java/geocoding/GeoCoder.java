package geocoding;

import app.payment.Resolver;
import app.processor.Processor;
import app.threeds.util.MultiHelper;
import factories.Factory;

import java.util.Set;

import app.account.sync.EventHub;
import app.inject.Memoizer;
import app.inject.ProviderSupplier;

/**
 * The geocoding part of the app's dependency graph: the modules it is built from and the processor
 * that owns the graph. The graph's other components are handed this part when they are made.
 */
public final class GeoCoder {

    public final Factory factory;
    public final Resolver resolver;
    public final MultiHelper multiHelper;
    public final Processor processor;
    /**
     * The graph's multibound set of plugins (read as pluginsProvider or servicesProvider): the checkout
     * module's top-up methods (SwitchingProvider case 9), which the wallet's top-up offers.
     */
    @SuppressWarnings("unchecked")
    public final Set<Object> plugins = (Set<Object>) new app.factories.SwitchingProvider(new app.checkout.CheckoutModule(), 9).get();
    public final ProviderSupplier pluginsProvider = () -> plugins;
    public final ProviderSupplier servicesProvider = pluginsProvider;
    /** The event hub over the processor's message bus, made once on first use; its API is the processor's server client. */
    public final ProviderSupplier eventHubProvider;

    public GeoCoder(Factory factory, Resolver resolver, MultiHelper multiHelper, Processor processor) {
        this.factory = factory;
        this.resolver = resolver;
        this.multiHelper = multiHelper;
        this.processor = processor;
        this.eventHubProvider = Memoizer.memoize(() -> {
            EventHub hub = new EventHub(processor.locationService.handlerRegistry);
            hub.api = new EventHub.Api(processor.hub.reconnector.apiClient);
            return hub;
        });
    }
}
