/*
 * Supplies one object from the service component, chosen by the int kind fixed at construction.
 * Some kinds read the component's fields or providers, some call its getters, kind 11 builds a new
 * state object and kind 17 returns a shared default. Most kinds pass the value to
 * Checks.requireComponent before returning it. Kind 17 uses Checks.requireProvided instead. The
 * context, settings and app state kinds return their value unchecked.
 */
package app.di;

import app.state.FacebookState;

import app.component.ServiceComponent;

import app.config2.AppConfig;

import core.Settings;

import app.checks.Checks;

import app.location.LocationFetcher;
import app.location.LocationProvider;

import app.messages.HandlerRegistry;

import app.settings.SettingsProfile;

import app.sync.ComponentHolder;
import app.sync.PreferenceStore;

import app.timesync.TimeSyncer;

import app.inject.ProviderSupplier;

import app.context.OrderContext;

public final class ServiceProvider implements p40.f_2 {
    public final int kind;
    public final ServiceComponent component;

    public ServiceProvider(ServiceComponent initErrorHandler, int i11) {
        this.kind = i11;
        this.component = initErrorHandler;
    }

    @Override // app.inject.ProviderSupplier
    public final Object get() {
        // Several kinds return the same thing: 0, 8 and 16 the application; 1 and 18 the
        // settings (9 the session link's subject); 2 and 10 the preference store; 3 and 12 the order context; 5 and 15 the
        // location provider; 6 and any value above 18 the state.
        switch (this.kind) {
            // Kinds 0, 8 and 16 return the component's context field directly, with no check.
            case 0:
                return this.component.context;
            case 1:
                // Kinds 1 and 18 cast the settings provider's value to Settings without a check,
                // so a value of another type throws ClassCastException here.
                return (Settings) this.component.settingsProvider.get();
            case 2: {
                PreferenceStore preferenceStore = this.component.getPreferenceManager();
                Checks.requireComponent(preferenceStore);
                return preferenceStore;
            }
            case 3: {
                OrderContext orderContext = this.component.getErrorHandler();
                Checks.requireComponent(orderContext);
                return orderContext;
            }
            case 4: {
                // Kind 4 takes the token provider's value as a ComponentHolder.
                ComponentHolder componentHolder = (ComponentHolder) this.component.tokenProvider.get();
                Checks.requireComponent(componentHolder);
                return componentHolder;
            }
            case 5: {
                LocationProvider locationProvider = (LocationProvider) this.component.locationProvider.get();
                Checks.requireComponent(locationProvider);
                return locationProvider;
            }
            case 6:
                // Kind 6, like the default branch, returns the app state without a check.
                return this.component.getAppState();
            case 7: {
                // Kind 7 takes the crypto provider's value as a TimeSyncer and checks it before
                // returning.
                TimeSyncer timeSyncer = (TimeSyncer) this.component.cryptoProvider.get();
                Checks.requireComponent(timeSyncer);
                return timeSyncer;
            }
            case 8:
                return this.component.context;
            case 9:
                // The graph's components (ComponentFactory, DependencyProvider 0) take the session link's subject from here.
                return this.component.getUserService();
            case 10: {
                PreferenceStore preferenceStore = this.component.getPreferenceManager();
                Checks.requireComponent(preferenceStore);
                return preferenceStore;
            }
            case 11: {
                // The chats' state of the signed-in user: the session's user message (144) publishes the user's
                // chat address (its optional second part), which the EventPipeline reads from these updates.
                state.StateContainer appConfig = new state.StateContainer(this.component.context.locationService.optionalSubject);
                return new FacebookState(appConfig, 5);
            }
            case 12: {
                OrderContext orderContext = this.component.getErrorHandler();
                Checks.requireComponent(orderContext);
                return orderContext;
            }
            case 13: {
                // Kind 13 asks the component for its current user and returns it as a
                // LocationFetcher.
                LocationFetcher locationFetcher = this.component.getCurrentUser();
                Checks.requireComponent(locationFetcher);
                return locationFetcher;
            }
            case 14: {
                HandlerRegistry handlerRegistry = this.component.getReferralTracker();
                Checks.requireComponent(handlerRegistry);
                return handlerRegistry;
            }
            case 15: {
                LocationProvider locationProvider = (LocationProvider) this.component.locationProvider.get();
                Checks.requireComponent(locationProvider);
                return locationProvider;
            }
            case 16:
                return this.component.context;
            case 17: {
                // Kind 17 ignores the component entirely and returns the shared
                // SettingsProfile.DEFAULT.
                SettingsProfile settingsProfile = SettingsProfile.DEFAULT;
                Checks.requireProvided(settingsProfile);
                return settingsProfile;
            }
            case 18:
                return (Settings) this.component.settingsProvider.get();
            default:
                return this.component.getAppState();
        }
    }
}
