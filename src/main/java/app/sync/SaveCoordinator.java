/*
 * Holds the last LinkRequest handed to observeSave and a Stream2 subject that EmitAction kind 0
 * pushes requests into. observeSave does not set pending itself; the field changes only when the
 * returned completable runs its EmitAction.
 */
package app.sync;

import app.provider.ResultProvider;

import app.links.LinkRequest;

import reactive.Completable;
import app.streams.Stream2;
import completables.ActionCompletable;

public final class SaveCoordinator {
    public LinkRequest pending;
    public final Stream2 subject = new Stream2();
    public final ResultProvider source;

    public SaveCoordinator(ResultProvider provider) {
        this.source = provider;
    }

    public final Completable observeSave(LinkRequest snapshot) {
        EmitAction action = new EmitAction(this, snapshot, 1);
        return com.bumptech.glide.d_2.n(new ActionCompletable(action, 2));
    }
}
