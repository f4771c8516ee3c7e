package api;

/** Asks the server for its timestamps of a local date-time ("date") in a time zone. */
public class TimestampsRequest {
    public String date;
    public String timeZone;
}
