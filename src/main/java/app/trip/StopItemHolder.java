package app.trip;

/** A list row that shows one stop of a trip's route. */
public interface StopItemHolder {
}
