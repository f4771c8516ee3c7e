package waypoints;

/** What a waypoint decoder is given to make the waypoints it reads; it carries no state. */
public final class WaypointFactory {
}
