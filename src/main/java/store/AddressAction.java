package store;

import app.message.Address2;

/** Kind 0 drops the entry of one address from an EntryStore so that it is loaded again. */
public final class AddressAction implements Runnable {
    public final EntryStore store;
    public final Address2 address;
    public final int kind;

    public AddressAction(EntryStore store, Address2 address, int kind) {
        this.store = store;
        this.address = address;
        this.kind = kind;
    }

    @Override
    public final void run() {
        store.remove(address);
        store.publish();
    }
}
