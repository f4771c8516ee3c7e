package factories;

import java.util.ArrayList;
import java.util.List;

import app.inject.Provider;
import app.inject.ProviderSupplier;

/**
 * A provider of the component graph built from several others: each get() asks every part for its value
 * again and gives them together, in the order the parts were given (nothing is cached here). The
 * four-part form (module, order context, config store, clock) is the screens' order record
 * (ServiceComponent.getOrderRepository): a new one over the context and clock on each get().
 */
public final class CompositeFactory implements Provider<Object> {

    public final Object[] parts;

    public CompositeFactory(Object first, Object second, Object third) {
        this.parts = new Object[] {first, second, third};
    }

    public CompositeFactory(Object first, Object second, Object third, Object fourth) {
        this.parts = new Object[] {first, second, third, fourth};
    }

    @Override
    public Object get() {
        // The module's four-part form (module, order context, screens holder, clock): the order screens' record.
        if (parts.length == 4) {
            List<?> holder = (List<?>) ((ProviderSupplier) parts[2]).get();
            return new app.core.OrderRecord(holder != null ? holder : java.util.Collections.emptyList(),
                    (reactive.Clock) ((ProviderSupplier) parts[3]).get(), (app.context.OrderContext) ((ProviderSupplier) parts[1]).get());
        }
        // The account's form (handler registry, session subjects, local store): the account source.
        Object subjects = ((ProviderSupplier) parts[1]).get();
        if (subjects instanceof app.sync.SubjectProvider) {
            return new app.sync.LocalStoreSource(new app.di.ServiceComponent((app.messages.HandlerRegistry) ((ProviderSupplier) parts[0]).get()),
                    (app.sync.SubjectProvider) subjects, (app.storage.LocalStore) ((ProviderSupplier) parts[2]).get());
        }
        List<Object> values = new ArrayList<>(parts.length);
        for (Object part : parts) {
            values.add(part instanceof ProviderSupplier ? ((ProviderSupplier) part).get() : part);
        }
        return values;
    }
}
