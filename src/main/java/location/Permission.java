package location;

/** The runtime permissions the location code asks for. */
public enum Permission {
    LOCATION
}
