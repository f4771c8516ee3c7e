package app.tasks;

import app.account.sync.SharedPrefs;
import app.inject.ProviderSupplier;
import app.store.PlaceStore;
import app.sync.SubjectProvider;

/**
 * A provider of the component graph that builds its value from four other providers, by kind.
 * Kind 0: the place catalog (place store, places cache, subject provider, shared prefs). Kind 2
 * (the coupon retry policy) is not shown by its callers and gives null.
 */
public final class TaskProviderFactory implements ProviderSupplier {
    public final ProviderSupplier first;
    public final ProviderSupplier second;
    public final ProviderSupplier third;
    public final ProviderSupplier fourth;
    public final int kind;

    public TaskProviderFactory(ProviderSupplier first, ProviderSupplier second, ProviderSupplier third,
                               ProviderSupplier fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return new PlaceCatalog((PlaceStore) first.get(),
                    (com.google.android.material.datepicker.i_2) second.get(),
                    (SubjectProvider) third.get(), (SharedPrefs) fourth.get());
        }
        return null;
    }
}
