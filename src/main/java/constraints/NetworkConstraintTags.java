package constraints;

/** The log tag of the network constraint controller of the background work scheduler. */
public final class NetworkConstraintTags {
    /** "WM-" and the name, cut to the 23 characters a log tag may have. */
    public static final String TAG = "WM-NetworkRequestConstr";

    private NetworkConstraintTags() {
    }
}
