package coordination;

import app.inject.ProviderSupplier;
import repositories.AppScope;

/**
 * Joins the in-app message container, the (lazily made) core message flow, the application's
 * coroutine scope and the extra logger that message handling uses.
 */
public final class MessageCoordinator {
    public final Object container;
    public final ProviderSupplier messageFlow;
    public final AppScope scope;
    public final Object logger;

    public MessageCoordinator(Object container, ProviderSupplier messageFlow, AppScope scope, Object logger) {
        this.container = container;
        this.messageFlow = messageFlow;
        this.scope = scope;
        this.logger = logger;
    }
}
