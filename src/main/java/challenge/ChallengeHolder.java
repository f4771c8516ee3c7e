package challenge;

/** Holds the content of a challenge for whoever reads it later. */
public final class ChallengeHolder {
    public Object content;

    public ChallengeHolder(Object content) {
        this.content = content;
    }
}
