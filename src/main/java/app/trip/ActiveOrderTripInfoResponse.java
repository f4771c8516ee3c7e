package app.trip;

/** The server's answer about the passenger's active order: whether it is active and its transport type. */
public final class ActiveOrderTripInfoResponse {
    public final boolean isActive;
    public final Object transportType;

    public ActiveOrderTripInfoResponse(boolean isActive, Object transportType) {
        this.isActive = isActive;
        this.transportType = transportType;
    }
}
