/*
 * Consumer that updates a LocalStore by kind. Kind 0 saves a delivered list through saveAll. Any
 * other kind takes a Unit signal and clears the store's loading flag. LocalStoreSource subscribes
 * one consumer of each kind.
 */
package app.sync;

import kotlin.Unit;

import app.storage.LocalStore;

import java.util.List;

import functions.ValueConsumer;

public final class ListConsumer implements ValueConsumer {
    public final int kind;
    public final LocalStore target;

    public ListConsumer(LocalStore store, int kind) {
        this.kind = kind;
        this.target = store;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                this.target.saveAll((List) value);
                return;
            default:
                Unit request = (Unit) value;
                this.target.loading = false;
                return;
        }
    }
}
