package app.challenge;

/** A 3-D Secure challenge as it starts: its configuration and the telemetry boundary it reports through. */
public final class ChallengeState {
    public final Object config;
    public final Object boundary;

    public ChallengeState(Object config, Object boundary) {
        this.config = config;
        this.boundary = boundary;
    }
}
