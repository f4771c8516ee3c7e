package adapters;

import reactive.Observable;

/**
 * Gives a screen a held data source (the map objects' address state, the profile repository);
 * the kind names the source. The screen reads the source's current state itself and follows the
 * added and removed streams for changes.
 */
public final class SourceAdapter {
    public final Object source;
    public final int kind;

    public SourceAdapter(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    /** Objects added to the source; this adapter reports none. */
    public Observable observeAdded() {
        return Observable.never();
    }

    /** Objects removed from the source; this adapter reports none. */
    public Observable observeRemoved() {
        return Observable.never();
    }
}
