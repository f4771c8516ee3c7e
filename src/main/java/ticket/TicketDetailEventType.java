package ticket;

/**
 * Ticket detail screen events, handled by ordinal in TicketDetailPresenter; the payload type of
 * each is given beside it.
 */
public enum TicketDetailEventType {
    SHOW_ADDRESS,               // WaypointValue, may be null
    SHOW_SERVICE_AVAILABILITY,  // ServiceAvailability
    SHOW_SEARCH,                // Boolean
    SHOW_POINT_INFO,            // PointInfo
    SET_BUTTON_ENABLED,         // Boolean
    SHOW_PRICE,                 // TariffWithPrice, may be null
    SHOW_LOADING,               // Boolean
    SHOW_PLAN_DIALOG,
    SHOW_NOTICE_DIALOG,
    SHOW_UNAVAILABLE_DIALOG,
    SHOW_CONTACT_DIALOG,
    SHOW_ROUTE_DIALOG,
    SHOW_ACHIEVEMENT_DIALOG,
    SHOW_ERROR,                 // RequestError, may be null
    SHOW_REPEAT_LABEL,          // Boolean
    SHOW_ALERT,                 // AlertRequest
    SHOW_SCHEDULE_DIALOG        // List of StopPoint
}
