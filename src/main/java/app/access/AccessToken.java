package app.access;

/** An access token that the app's value supplier hands out as it is given. */
public interface AccessToken {
}
