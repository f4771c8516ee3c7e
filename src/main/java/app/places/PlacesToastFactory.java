package app.places;

/**
 * What a screen's toast is made from: the screen feature that shows it and the kind of toast
 * (for the saved places: 0 place added, 1 place edited, 2 place deleted). The toast view reads both.
 */
public final class PlacesToastFactory {
    public final Object feature;
    public final int kind;

    public PlacesToastFactory(Object feature, int kind) {
        this.feature = feature;
        this.kind = kind;
    }
}
