/*
 * Writes one address into a BaseHost route field. Index 0 sets source; any other index sets
 * destination, leaving the other field untouched.
 */
package app.tasks3;

import app.actions.RunnableAction;
import app.callbacks.BaseHost;
import app.message.Address2;

public final class StateSetter implements RunnableAction {
    public final int index;
    public final BaseHost host;
    public final Address2 address;

    /**
     * The address is captured at construction, so run always writes that same value, even if it is
     * null.
     */
    public StateSetter(BaseHost baseHost, Address2 address2, int i) {
        this.index = i;
        this.host = baseHost;
        this.address = address2;
    }

    @Override // RunnableAction
    public final void run() {
        switch (this.index) {
            case 0:
                BaseHost baseHost = this.host;
                baseHost.source = this.address;
                return;
            default:
                BaseHost baseHost2 = this.host;
                baseHost2.destination = this.address;
                return;
        }
    }
}
