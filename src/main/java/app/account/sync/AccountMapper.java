/*
 * Maps a response event's value to a fragment through one of three SessionModule stores, chosen by
 * kind: 0 uses historyStore, 1 uses reportStore, and any other kind uses notifyStore.
 */
package app.account.sync;

import app.api.ResponseEvent;
import app.fragment2.ArgumentFragment;
import app.ui.fragment.WrappedFragment;
import app.ui2.PayGateFragment;
import functions.Callback;

public final class AccountMapper implements Callback {
    public final int kind;
    public final SessionModule owner;

    public AccountMapper(SessionModule owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // functions.Callback
    public final Object apply(Object obj) {
        int i = this.kind;
        // The cast applies to every kind, so the input must be a ResponseEvent whichever store is
        // used.
        ResponseEvent responseEvent = (ResponseEvent) obj;
        switch (i) {
            case 0:
                return (WrappedFragment) this.owner.historyStore.createFragment(responseEvent.value);
            case 1:
                return (PayGateFragment) this.owner.reportStore.createFragment(responseEvent.value);
            default:
                return (ArgumentFragment) this.owner.notifyStore.createFragment(responseEvent.value);
        }
    }
}
