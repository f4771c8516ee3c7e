package coverage;

/** Whether the service is offered at a place: yes, no, or not known yet. */
public enum ServiceAvailability {
    AVAILABLE,
    UNAVAILABLE,
    UNKNOWN
}
