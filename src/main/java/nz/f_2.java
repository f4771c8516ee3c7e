package nz;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import hi.l;

/** Looks view models up in a store by key, making a missing one with the factory and keeping it there. */
public final class f_2 {
    private final ViewModelStore store;
    private final ViewModelProvider.Factory factory;
    /** The creation extras given by the owner (d6.c_2); kept with the provider. */
    public final Object extras;

    public f_2(ViewModelStore store, ViewModelProvider.Factory factory, Object extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    /** The view model of the given class stored under key, made and stored first if absent. */
    public ViewModel h(String key, l.Ref<?> modelClass) {
        Class<?> type = modelClass.a;
        ViewModel existing = store.get(key);
        if (type.isInstance(existing)) {
            return existing;
        }
        @SuppressWarnings("unchecked")
        ViewModel created = factory.create((Class<ViewModel>) type);
        store.put(key, created);
        return created;
    }
}
