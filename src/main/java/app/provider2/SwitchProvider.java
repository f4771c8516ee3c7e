/*
 * Provider whose get() is chosen by a type code. Apart from code 3, it builds a new object on each
 * call from whatever the source supplies. Codes 0 to 2 wrap a TypeRegistry in an
 * ItemFactoryFragment, code 4 returns a SessionController's handler registry, codes 5 to 7 wrap a
 * key-value or preference store, and the rest wrap a Function1. Code 3 only forwards to source and
 * fails until a source is present.
 */
package app.provider2;

import app.messages.HandlerRegistry;
import app.messages.SessionController;
import app.message.TypeRegistry;
import app.storage.KeyValueStore;
import app.sync.PreferenceStore;
import app.tasks4.TaskFactory;
import app.wrapper.AddressHolder;

import functions.FunctionHolder;
import functions.FunctionWrapper;

import kotlin.jvm.functions.Function1;

import p40.c_2;
import p40.f_2;

import app.prefs.Preferences;

import repository.PreferenceRepository;

public final class SwitchProvider implements c_2 {
    public final int type;
    /**
     * The field is non-final so that the no-argument form, type 3, can be given a source after
     * construction.
     */
    public f_2 source;

    public SwitchProvider(f_2 providerSupplier, int i) {
        this.type = i;
        this.source = providerSupplier;
    }

    @Override // p40.c_2
    public final Object get() {
        switch (this.type) {
            case 0:
                TypeRegistry typeRegistry = (TypeRegistry) this.source.get();
                // Types 8, 9 and 10 all reach ItemFactoryFragment's default branch, so all three
                // build TitledProvider records.
                return new ItemFactoryFragment(typeRegistry, 8);
            case 1:
                TypeRegistry typeRegistry2 = (TypeRegistry) this.source.get();
                return new ItemFactoryFragment(typeRegistry2, 9);
            case 2:
                TypeRegistry typeRegistry3 = (TypeRegistry) this.source.get();
                return new ItemFactoryFragment(typeRegistry3, 10);
            case 3:
                p40.f_2 provider = this.source;
                // A null source throws IllegalStateException instead of a NullPointerException.
                if (provider != null) {
                    return provider.get();
                }
                throw new IllegalStateException();
            case 4:
                HandlerRegistry handlerRegistry = ((SessionController) this.source.get()).handlerRegistry;
                ob.a_2.h(handlerRegistry);
                return handlerRegistry;
            case 5:
                KeyValueStore keyValueStore = (KeyValueStore) this.source.get();
                return new Preferences(keyValueStore);
            case 6:
                PreferenceStore preferenceStore = (PreferenceStore) this.source.get();
                return new PreferenceRepository(preferenceStore);
            case 7:
                PreferenceStore preferenceStore2 = (PreferenceStore) this.source.get();
                return new AddressHolder(preferenceStore2);
            case 8:
                Function1 function1 = (Function1) this.source.get();
                return new FunctionWrapper(function1);
            // The default serves code 9 and any unlisted code.
            default:
                Function1 function12 = (Function1) this.source.get();
                return new FunctionHolder(function12);
        }
    }

    /**
     * Fixes type 4, so get() returns the handler registry of the SessionController that
     * providerSupplier supplies.
     */
    public SwitchProvider(TaskFactory taskFactory, f_2 providerSupplier) {
        this.type = 4;
        this.source = providerSupplier;
    }

    /**
     * Type 3 with a null source: get() throws IllegalStateException until source is assigned.
     */
    public SwitchProvider() {
        this.type = 3;
    }
}
