package app.api;

import java.util.List;

/** One extra service that can be booked with a ride, with the fees it adds. */
public final class ServiceOption {
    public List fees;
}
