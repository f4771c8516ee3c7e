package bi;

/** A phone number that could not be parsed: the kind of failure and a message. */
public class c_2 extends Exception {
    /** Why parsing failed (for example an invalid country code or a string too short). */
    public final int errorType;

    public c_2(int errorType, String message) {
        super(message);
        this.errorType = errorType;
    }

    @Override
    public String toString() {
        return "Error type: " + errorType + ". " + getMessage();
    }
}
