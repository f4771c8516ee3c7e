package app.ui.model;

/** The pickup delay chosen, in minutes (null for "now"), and whether the order allows it. */
public final class PickupTimeOption {
    public final Long delayMinutes;
    public final boolean valid;

    public PickupTimeOption(Long delayMinutes, boolean valid) {
        this.delayMinutes = delayMinutes;
        this.valid = valid;
    }
}
