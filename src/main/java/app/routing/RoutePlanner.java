package app.routing;

/** Plans the trip's route for the trip screen's map; the screen takes it from its data module. */
public class RoutePlanner {
}
