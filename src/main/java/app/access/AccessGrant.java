package app.access;

/** A grant of access that the app's value supplier hands out as it is given. */
public interface AccessGrant {
}
