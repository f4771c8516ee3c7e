package events;

/** The passenger picked an offer from the list. */
public final class OfferSelectedEvent {
    public final Object offer;

    public OfferSelectedEvent(Object offer) {
        this.offer = offer;
    }
}
