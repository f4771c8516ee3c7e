/*
 * Immutable holder of a Suggestion, a text and two int offsets, all stored exactly as given. The
 * constructor checks neither the range nor the order of the offsets.
 */
package app.event;

import app.places.suggest.Suggestion;

public final class PlaceRoute {
    public final Suggestion place;
    public final String text;
    public final int startOffset;
    public final int endOffset;

    public PlaceRoute(Suggestion place, String text, int startOffset, int endOffset) {
        this.place = place;
        this.text = text;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
