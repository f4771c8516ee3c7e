/*
 * Builds one of sixteen values on demand, chosen by the case number fixed at construction. Each
 * get calls the wrapped provider once and builds or reads afresh, so any sharing comes from a
 * wrapper such as Scoped.wrap in ServiceComponent. Cases 0–3, 12–14 and the default expect the
 * provider to yield a Processor, and cases 4–11 a HandlerRegistry; the other kind fails the cast.
 */
package app.component;

import app.account.sync.AccountController;

import app.api.ObjectType;

import app.dispatch5.CacheHolder;
import systemstate.SystemStateMonitor;
import core.Settings;

import app.processor.Processor;

import bindings.RegistryBinding;

import app.checkout.list.SwitchConsumer;

import app.inject.Provider;
import app.inject.ProviderSupplier;

import app.text.AddressFormatter;

import app.function.CaseFunction;

import app.session.SessionHolder;

import app.inject.ProviderSupplier;

import app.mapper.MultiMapper;

import app.notify.NotificationChannel2;

import app.messages.HandlerRegistry;

import app.callbacks.BaseHost;
import session.CurrentUser;

import app.holder.AppContextHolder;

import app.streams.Stream2;

import app.timesync.TimeSyncer;

import app.inject.ProvisionChecks;

import app.holder4.MultiTypeWrapper;

public final class SwitchingProvider implements Provider {

    /**
     * Selects the branch of get; any value outside 0–14, for example 15 or -1, takes the default
     * branch.
     */
    public final int caseId;
    public final ProviderSupplier provider;


    /**
     * ServiceComponent uses this form with its processor scope: case 2 backs resolverProvider,
     * whose get returns the processor's Settings from getNetworkClient.
     */
    public SwitchingProvider(Object module, ProviderSupplier provider, int caseId) {
        this.caseId = caseId;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return switch (this.caseId) {
            case 0 -> {
                SystemStateMonitor strings = ((Processor) provider.get()).getConfigStore();
                ProvisionChecks.checkNotNull(strings);
                yield strings;
            }
            // Unlike case 0, the config store is wrapped in a new CacheHolder with no checkNotNull
            // step.
            case 1 -> new CacheHolder(((Processor) provider.get()).getConfigStore());
            case 2 -> {
                Settings storage = ((Processor) provider.get()).getNetworkClient();
                ProvisionChecks.checkNotNull(storage);
                yield storage;
            }
            case 3 -> {
                TimeSyncer component = ((Processor) provider.get()).sharedBuffer;
                ProvisionChecks.checkNotNull(component);
                yield component;
            }
            // Cases 4–8 and 11 wrap the registry in a new object on each call, with no further
            // setup.
            case 4 -> new NotificationChannel2((HandlerRegistry) provider.get());
            case 5 -> new CurrentUser((HandlerRegistry) provider.get());
            case 6 -> new AccountController((HandlerRegistry) provider.get());
            case 7 -> new MultiTypeWrapper((HandlerRegistry) provider.get());
            case 8 -> new RegistryBinding((HandlerRegistry) provider.get());
            // Both streams and the registry are set before the host is handed to the registry's
            // handler and listener.
            case 9 -> {
                HandlerRegistry extra = (HandlerRegistry) provider.get();
                BaseHost extendedStringCache = new BaseHost(0);
                extendedStringCache.primaryStream = new Stream2();
                extendedStringCache.secondaryStream = new Stream2();
                extendedStringCache.registry = extra;
                // Each call registers a new handler for message 269 and a new REFERRAL listener,
                // both bound to this call's host.
                extra.registerHandler(269,
                        new CaseFunction(extendedStringCache, 28));
                SwitchConsumer stringsCache = new SwitchConsumer(
                        extendedStringCache, 23);
                extra.addListener(ObjectType.REFERRAL, stringsCache);
                yield extendedStringCache;
            }
            // Follows case 9 for message 317 and RADAR_DRIVER, with a MultiMapper set before
            // registration.
            case 10 -> {
                HandlerRegistry appProfile = (HandlerRegistry) provider.get();
                RadarDriverHolder multiTypeHolder = new RadarDriverHolder(0);
                multiTypeHolder.owner = new Stream2();
                multiTypeHolder.counter = new Stream2();
                multiTypeHolder.handler = appProfile;
                multiTypeHolder.buffer = new MultiMapper(3);
                appProfile.registerHandler(317,
                        new CaseFunction(multiTypeHolder, 29));
                SwitchConsumer settingsHolder = new SwitchConsumer(
                        multiTypeHolder, 24);
                appProfile.addListener(ObjectType.RADAR_DRIVER, settingsHolder);
                yield multiTypeHolder;
            }
            case 11 ->
                    new SessionHolder((HandlerRegistry) provider.get());
            case 12 -> {
                // The provided type is not available here, so any non-null value fails the cast.
                if (((Processor) provider.get()).components.sessionIdHolder.get() != null) {
                    throw new ClassCastException();
                }
                yield null;
            }
            case 13 -> {
                // The event bus value is cast to String, so a non-String value fails before the
                // null check.
                String readerContextHolder = (String) ((Processor) provider.get()).components.eventBus.get();
                ProvisionChecks.checkNotNull(readerContextHolder);
                yield readerContextHolder;
            }
            case 14 -> {
                AppContextHolder compressionState = (AppContextHolder) ((Processor) provider.get()).components.appContextHolderProvider.get();
                ProvisionChecks.checkNotNull(compressionState);
                yield compressionState;
            }
            // Reads the location service's handler registry when get runs, not when the provider
            // is built.
            default -> {
                HandlerRegistry pendingResult = ((Processor) provider.get()).locationService.handlerRegistry;
                ProvisionChecks.checkNotNull(pendingResult);
                yield pendingResult;
            }
        };
    }

    /**
     * Takes just the provider and case number; get behaves the same for both forms.
     */
    public SwitchingProvider(ProviderSupplier provider, int caseId) {
        this.caseId = caseId;
        this.provider = provider;
    }
}
