package app.placement;

/** A measured child that a PlaceScope positions; the scope only hands it on. */
public interface GroupRef {
}
