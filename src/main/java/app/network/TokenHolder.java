package app.network;

/** Holds the current token that starts endpoint resolution; null until one is set. */
public class TokenHolder {
    private volatile Object token;

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }
}
