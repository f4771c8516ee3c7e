package stores;

import app.function.ItemStore;
import app.function.WrappedFragmentStore;

import java.util.Objects;
import java.util.function.BiConsumer;

/**
 * Visits the entries of a payment account store when the server disposes the account under address
 * (kind 0 an ItemStore, kind 1 a WrappedFragmentStore). The entry kept under that address is emptied in
 * place, so the store's load no longer serves it and asks the server; an ItemStore also forgets the id.
 * Only the value of a key already held is written, so the map's visit goes on unchanged.
 */
public final class ItemConsumer implements BiConsumer<Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object address;

    public ItemConsumer(int kind, Object owner, Object address) {
        this.kind = kind;
        this.owner = owner;
        this.address = address;
    }

    @Override
    public void accept(Object key, Object fragment) {
        if (!Objects.equals(key, address)) {
            return;
        }
        if (kind == 0) {
            ItemStore store = (ItemStore) owner;
            store.items.put(key, null);
            store.keys.remove(key);
        } else {
            ((WrappedFragmentStore) owner).entries.put(key, null);
        }
    }
}
