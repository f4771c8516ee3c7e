package app.cards.events;

/** A card payment event: a holds the ride it pays for. */
public class CardEvent extends androidx.fragment.app.n_2 {
    public CardEvent(Object ride) {
        super(ride);
    }
}
