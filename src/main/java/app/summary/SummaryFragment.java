package app.summary;

/** The summary section of a ride's screen; ride holds the ride data it shows (whether it is enabled). */
public class SummaryFragment {
    public Object ride;
}
