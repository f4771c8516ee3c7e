package app.fare2;

/** A view holder of the fares list (fare rows and the fare info row). */
public interface FareItemComponent {
}
