package app.dispatch5;

/**
 * Who the passenger is to the server: the current credentials, whose session token goes with the
 * first request of each session (none before sign-in).
 */
public class Identity {
    private volatile Credentials current = new Credentials(null);

    public Credentials getCurrent() {
        return current;
    }

    public void setCurrent(Credentials credentials) {
        current = credentials != null ? credentials : new Credentials(null);
    }

    /** The credentials of one signed-in passenger: the session token (null when signed out). */
    public static final class Credentials {
        private final String token;

        public Credentials(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}
