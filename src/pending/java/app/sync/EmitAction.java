package app.sync;

import app.sync.model.SyncSnapshot;

import app.reactive.functions.ActionRunnable;

/**
 * Kind 0 pushes the snapshot to the owner's subject. Any other kind only stores it as the owner's
 * pending snapshot and emits nothing.
 */
public final class EmitAction implements ActionRunnable {

    public final int kind;
    public final SaveCoordinator owner;
    public final SyncSnapshot value;

    public EmitAction(SaveCoordinator owner, SyncSnapshot constant, int kind) {
        this.kind = kind;
        this.owner = SaveCoordinator.class.cast(owner);
        this.value = SyncSnapshot.class.cast(constant);
    }

    @Override
    public final void run() {
        switch (this.kind) {
             case 0:
                 SaveCoordinator o = this.owner;
                 SyncSnapshot sync = this.value;
                 o.subject.onNext(sync);
                 return;
             default:
                 this.owner.pending = value;
                 return;
        }
    }

}
