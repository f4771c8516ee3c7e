/*
 * Event carrying one PlaceType source, fixed when it is constructed.
 */
package app.event;

import app.places.PlaceType;

public final class SourceEvent extends Event {
    public final PlaceType source;

    public SourceEvent(PlaceType source) {
        this.source = source;
    }
}
