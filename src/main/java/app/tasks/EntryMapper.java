/*
 * Turns places and bare triggers into Completables that act on one PlaceStore. EntryFactory kind 0
 * uses kind 0 to save the SavedPlace its single produced.
 */
package app.tasks;

import app.dispatch5.DispatchTask;
import app.places.suggest.SavedPlace;
import app.tasks3.DeferredAction;
import app.store.PlaceStore;
import completable.Completable;
import functions.Callback;
import kotlin.Unit;

/**
 * Kind 0 hands a SavedPlace to the store through DispatchTask code 12. Any other kind ignores its
 * Unit and runs DeferredAction 1 on the store.
 */
public final class EntryMapper implements Callback {
    /**
     * Store that both branches hand their work to.
     */
    public final PlaceStore storage;

    public /* synthetic */ EntryMapper(PlaceStore placesWrapper, int i) {
        this.kind = i;
        this.storage = placesWrapper;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The place is passed to DispatchTask unchanged, with the store as its target.
                SavedPlace place = (SavedPlace) obj;
                PlaceStore placesWrapper = this.storage;
                placesWrapper.getClass();
                DispatchTask dispatchTask = new DispatchTask(12, placesWrapper, place);
                return com.bumptech.glide.d_2.n(new Completable(dispatchTask, 2));
            default:
                // The Unit is cast and never read; a value of another type fails with
                // ClassCastException.
                Unit request2 = (Unit) obj;
                PlaceStore placesWrapper2 = this.storage;
                placesWrapper2.getClass();
                DeferredAction deferredAction = new DeferredAction(placesWrapper2, 1);
                return com.bumptech.glide.d_2.n(new Completable(deferredAction, 2));
        }
    }
    public final /* synthetic */ int kind;
}
