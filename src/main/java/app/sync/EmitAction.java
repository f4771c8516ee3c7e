/*
 * Runnable action tied to a SaveCoordinator and a LinkRequest. Kind 0 pushes the request into the
 * coordinator's subject. Any other kind stores it as the coordinator's pending request, which is
 * how SaveCoordinator.observeSave uses it with kind 1.
 */
package app.sync;

import app.links.LinkRequest;

import app.reactive.functions.ActionRunnable;

public final class EmitAction implements ActionRunnable {

    public final int kind;
    public final SaveCoordinator owner;
    public final LinkRequest value;

    public EmitAction(SaveCoordinator owner, LinkRequest constant, int kind) {
        this.kind = kind;
        this.owner = SaveCoordinator.class.cast(owner);
        this.value = LinkRequest.class.cast(constant);
    }

    @Override
    public final void run() {
        switch (this.kind) {
             case 0:
                 SaveCoordinator o = this.owner;
                 LinkRequest sync = this.value;
                 o.subject.onNext(sync);
                 return;
             default:
                 this.owner.pending = value;
                 return;
        }
    }

}
