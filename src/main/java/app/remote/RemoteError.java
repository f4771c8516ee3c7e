package app.remote;

/** An error the server sent for the user to see: its title and its text (either may be absent). */
public final class RemoteError {
    public final String title;
    public final String message;

    public RemoteError(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
