package pairs;

/**
 * A party of a session together with its last reported location.
 */
public final class SessionPair {
    public final Object partyId;
    public final Object location;

    public SessionPair(Object partyId, Object location) {
        this.partyId = partyId;
        this.location = location;
    }
}
