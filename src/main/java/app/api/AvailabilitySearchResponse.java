package app.api;
import app.api.ConflictingProfile;

/** The server's answer to an availability search: the search settings, among them how tariffs are available. */
public final class AvailabilitySearchResponse {
    public ConflictingProfile settings;
    /** The region info (a RegionInfoResponse) with the companies and tariffs the tariffs are built from. */
    public Object regionInfo;

    /** The settings of an availability search. */
    public static final class ConflictingProfile {
        public Availability availability;
    }
}
