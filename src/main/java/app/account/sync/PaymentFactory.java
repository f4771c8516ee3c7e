/*
 * Provider whose kind picks what it builds from the ServiceProvider. Kind 0 wraps the provided
 * registry in a ChangeInfo. Any other kind still calls get, discards the value and returns a new
 * MultiHandler.
 */
package app.account.sync;

import app.di.ServiceProvider;
import app.messages.HandlerRegistry;
import changes.ChangeInfo;
import app.messaging2.MultiHandler;
import app.inject.Provider;

public final class PaymentFactory implements Provider {
    public final int kind;
    public final ServiceProvider provider;

    public PaymentFactory(ServiceProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override // app.inject.Provider
    public final Object get() {
        ServiceProvider serviceProvider = this.provider;
        switch (this.kind) {
            case 0:
                return new ChangeInfo((HandlerRegistry) serviceProvider.get());
            default:
                serviceProvider.get();
                return new MultiHandler(20);
        }
    }
}
