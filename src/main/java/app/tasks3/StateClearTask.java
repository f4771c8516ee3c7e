/*
 * Clears the shared route fields of a BaseHost. Index 0 clears state and destination but keeps
 * source; any other index also clears source.
 */
package app.tasks3;

import app.actions.RunnableAction;
import app.callbacks.BaseHost;

public final class StateClearTask implements RunnableAction {
    public final int index;
    public final BaseHost host;

    /**
     * Host is the shared object whose fields are nulled when run.
     */
    public StateClearTask(BaseHost baseHost, int i) {
        this.index = i;
        this.host = baseHost;
    }

    @Override // RunnableAction
    public final void run() {
        switch (this.index) {
            case 0:
                this.host.state = null;
                this.host.destination = null;
                return;
            default:
                this.host.state = null;
                this.host.source = null;
                this.host.destination = null;
                return;
        }
    }
}
