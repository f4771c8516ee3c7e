package app.component;

import app.inject.ProviderSupplier;
import app.messages.SessionApi;
import app.misc.HitSettingsHandler;
import app.tasks.ComponentHolder;

/**
 * The session's API for screens that change an order (the cancel screen): the API over the processor's
 * session controller, and a settings handler whose holder carries that API with the location fetcher and
 * clock a request takes.
 */
public final class SessionModule {
    public final SessionApi sessionApi;
    /** Hands out the same session API. */
    public final ProviderSupplier apiProvider;
    private final HitSettingsHandler<ComponentHolder> settingsHandler;

    public SessionModule(ServiceComponent services) {
        this.sessionApi = new SessionApi(services.context.locationService);
        this.apiProvider = () -> sessionApi;
        ComponentHolder holder = new ComponentHolder(services);
        holder.api = sessionApi;
        holder.locationFetcher = services.getCurrentUser();
        holder.clock = services.getTaskExecutor();
        this.settingsHandler = new HitSettingsHandler<>(holder);
    }

    public SessionApi getSessionApi() {
        return sessionApi;
    }

    public HitSettingsHandler getSettingsHandler() {
        return settingsHandler;
    }
}
