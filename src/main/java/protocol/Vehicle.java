package protocol;

/** The vehicle that serves a trip, as the trip details carry it; screens read none of its parts. */
public class Vehicle {
}
