/*
 * Two kinds of waypoint: a destination or a pickup point.
 */
package app.browser;

public enum WaypointType {
    DESTINATION, PICKUP
}
