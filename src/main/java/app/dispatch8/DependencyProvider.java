/*
 * Builds one of three objects from three suppliers, chosen by kind: a ContentBinding, a
 * ContextHolder or a Scheduler. Each get call constructs a new instance from fresh get calls on
 * the suppliers.
 */
package app.dispatch8;
import app.dispatch8.ContentBinding;

import app.account.sync.SharedPrefs;
import app.component.SwitchingProvider;
import app.di.ServiceProvider;
import app.function.ItemStore;
import app.locale.LocaleHolder;
import app.payment.PaymentComponent;
import app.sync.ComponentHolder;
import app.sync.SubjectProvider;
import app.notify.NotificationChannel2;
import app.transition.TransitionListener;
import schedule.Scheduler;
import app.scheduling.SchedulerConfig;

public final class DependencyProvider implements p40.c_2 {
    /**
     * 0 and 1 pick their own branch; every other value builds a Scheduler.
     */
    public final int kind;
    public final app.inject.ProviderSupplier first;
    public final app.inject.ProviderSupplier second;
    public final app.inject.ProviderSupplier third;

    public DependencyProvider(app.inject.ProviderSupplier suppl, app.inject.ProviderSupplier suppl2, app.inject.ProviderSupplier suppl3, int kind) {
        super();
        this.kind = kind;
        this.first = suppl;
        this.second = suppl2;
        this.third = suppl3;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return new ContentBinding((ItemStore) this.first.get(), (NotificationChannel2) this.second.get(), (SubjectProvider) ((ServiceProvider) this.third).get());
            }
            case 1: {
                // The second and third suppliers must be an app.factories.SwitchingProvider and a
                // ServiceProvider, or the casts throw ClassCastException.
                return new ContextHolder((LocaleHolder) this.first.get(), (SharedPrefs) ((app.factories.SwitchingProvider) this.second).get(), (ComponentHolder) ((ServiceProvider) this.third).get());
            }
            default: {
                // The fully qualified name selects app.factories.DependencyProvider, not this
                // class, and the third supplier must be one.
                return new Scheduler((SchedulerConfig) this.first.get(), (SubjectProvider) ((ServiceProvider) this.second).get(), (PaymentComponent) ((app.factories.DependencyProvider) this.third).get());
            }
        }
    }
}
