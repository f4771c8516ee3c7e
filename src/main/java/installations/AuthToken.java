package installations;

/** An installation's auth token, sent with config requests. */
public final class AuthToken {
    public final String value;

    public AuthToken(String value) {
        this.value = value;
    }
}
