/*
 * Builds a fresh EventHub on every get. It takes the HandlerRegistry from the bus provider, and
 * constructing the hub with that registry registers the hub's two forwarders. It then fills the
 * hub's store fields from the other providers one by one. The stores stay null until these
 * assignments run, so the hub is fully populated only when get returns.
 */
package app.account.sync;

import app.messages.HandlerRegistry;

import app.module.ProviderFactory;

import app.provider2.ItemFactoryFragment;
import app.provider2.SwitchProvider;

import app.inject.Provider;

import app.inject.ProviderSupplier;

public final class EventHubProvider implements Provider {
    /**
     * Must yield a HandlerRegistry, or the cast in get throws.
     */
    public final ProviderSupplier busProvider;
    public final ProviderFactory introProvider;
    public final ProviderFactory menuProvider;
    /**
     * pageProvider, tabProvider and dockProvider are SwitchProvider rather than ProviderFactory,
     * but get casts their results to ItemFactoryFragment the same way as the rest.
     */
    public final SwitchProvider pageProvider;
    public final ProviderFactory sheetProvider;
    public final ProviderFactory dialogProvider;
    public final SwitchProvider tabProvider;
    public final ProviderFactory navProvider;
    public final ProviderFactory spareProvider;
    public final ProviderFactory toastProvider;
    public final SwitchProvider dockProvider;
    public final ProviderFactory overlayProvider;

    public EventHubProvider(ProviderSupplier busProvider, ProviderFactory introProvider, ProviderFactory menuProvider, SwitchProvider pageProvider, ProviderFactory sheetProvider, ProviderFactory dialogProvider, SwitchProvider tabProvider, ProviderFactory navProvider, ProviderFactory spareProvider, ProviderFactory toastProvider, SwitchProvider dockProvider, ProviderFactory overlayProvider) {
        this.busProvider = busProvider;
        this.introProvider = introProvider;
        this.menuProvider = menuProvider;
        this.pageProvider = pageProvider;
        this.sheetProvider = sheetProvider;
        this.dialogProvider = dialogProvider;
        this.tabProvider = tabProvider;
        this.navProvider = navProvider;
        this.spareProvider = spareProvider;
        this.toastProvider = toastProvider;
        this.dockProvider = dockProvider;
        this.overlayProvider = overlayProvider;
    }

    @Override
    public final Object get() {
        // The hub is built before any store is fetched because the stores are plain fields set
        // after construction, not constructor arguments.
        EventHub eventHub = new EventHub((HandlerRegistry) this.busProvider.get());
        eventHub.introStore = (ItemFactoryFragment) this.introProvider.get();
        eventHub.menuStore = (ItemFactoryFragment) this.menuProvider.get();
        eventHub.pageStore = (ItemFactoryFragment) this.pageProvider.get();
        eventHub.sheetStore = (ItemFactoryFragment) this.sheetProvider.get();
        eventHub.dialogStore = (ItemFactoryFragment) this.dialogProvider.get();
        eventHub.tabStore = (ItemFactoryFragment) this.tabProvider.get();
        eventHub.navStore = (ItemFactoryFragment) this.navProvider.get();
        this.spareProvider.get();
        eventHub.toastStore = (ItemFactoryFragment) this.toastProvider.get();
        eventHub.dockStore = (ItemFactoryFragment) this.dockProvider.get();
        eventHub.overlayStore = (ItemFactoryFragment) this.overlayProvider.get();
        // Nothing is cached here, so two calls produce two hubs, and each hub registers its own
        // forwarders with the registry it gets.
        return eventHub;
    }
}
