package userdata;

/** The user's metadata kept for crash reports (keys and values), with the background workers that save it. */
public class UserMetadata {
    public final Object workers;

    public UserMetadata(Object workers) {
        this.workers = workers;
    }
}
