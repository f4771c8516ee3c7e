/*
 * Supplies one dependency of the app component graph, chosen by the int kind fixed at
 * construction. Kinds 0 to 3 read the graph's network, scheduler, navigator and polling providers
 * and cast the values to String, SourceBinder, ContextHolder and SaveCoordinator. Any other kind
 * builds an adapter around the handler registry. Each value is passed to Checks.requireComponent
 * before it is returned.
 */
package app.di;

import app.module.HandlerRegistryAdapter;

import app.dispatch8.SourceBinder;

import app.graph.AppComponentGraph;

import app.checks.Checks;

import app.dispatch8.ContextHolder;

import app.messages.HandlerRegistry;

import app.sync.SaveCoordinator;

import app.inject.ProviderSupplier;

public final class RepositoryProvider implements ProviderSupplier {
    public final int kind;
    public final AppComponentGraph component;

    /**
     * The AppComponentGraph argument, despite its parameter name, is the graph every kind reads
     * from.
     */
    public RepositoryProvider(AppComponentGraph initErrorHandler, int i11) {
        this.kind = i11;
        this.component = initErrorHandler;
    }

    @Override // app.inject.ProviderSupplier
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // The casts in kinds 0 to 3 throw ClassCastException if the graph's provider
                // yields an object of another type.
                String name = (String) this.component.networkSource.get();
                Checks.requireComponent(name);
                return name;
            }
            case 1: {
                SourceBinder sourceBinder = (SourceBinder) this.component.schedulerSource.get();
                Checks.requireComponent(sourceBinder);
                return sourceBinder;
            }
            case 2: {
                ContextHolder locationSource = (ContextHolder) this.component.navigatorProvider.get();
                Checks.requireComponent(locationSource);
                return locationSource;
            }
            case 3: {
                SaveCoordinator saveCoordinator = (SaveCoordinator) this.component.pollingProvider.get();
                Checks.requireComponent(saveCoordinator);
                return saveCoordinator;
            }
            default: {
                // Any kind above 3, or a negative kind, wraps the service component's handler
                // registry in a new HandlerRegistryAdapter on each call.
                HandlerRegistry handlerRegistry = this.component.moduleConfig.getReferralTracker();
                Checks.requireComponent(handlerRegistry);
                return new HandlerRegistryAdapter(handlerRegistry);
            }
        }
    }
}
