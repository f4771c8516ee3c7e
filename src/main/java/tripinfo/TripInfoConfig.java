package tripinfo;

/** The settings the trip info view is bound with. */
public class TripInfoConfig {
}
