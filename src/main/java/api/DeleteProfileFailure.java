package api;

/** Why the server refused to delete the profile; shown to the user as it is. */
public class DeleteProfileFailure {
    public String message;

    @Override
    public String toString() {
        return message;
    }
}
