package app.sync;

import app.provider.ResultProvider;

import app.sync.model.SyncSnapshot;

import app.reactive.Completable;
import app.reactive.Stream2;
import app.reactive.completable.CompletableCreate;

public final class SaveCoordinator {
    public SyncSnapshot pending;
    public final Stream2 subject = new Stream2();
    public final ResultProvider source;

    public SaveCoordinator(ResultProvider provider) {
        this.source = provider;
    }

    /**
     * Uses kind 1, so running the action only sets pending. Nothing is pushed to subject.
     */
    public final Completable observeSave(SyncSnapshot snapshot) {
        EmitAction action = new EmitAction(this, snapshot, 1);
        return com.bumptech.glide.d_2.n(new CompletableCreate(action, 2));
    }
}
