/*
 * Three actions: exit, select, and processing a location-services result.
 */
package app.event;

public enum SelectAction {
    EXIT,
    SELECT,
    PROCESS_LOCATION_SERVICES_RESULT,
}
