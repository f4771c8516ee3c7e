package channels;

/** The result of a channel send that failed: nothing took the value (ClosedResult: the channel was closed). */
public class FailedResult {
    public FailedResult() {
    }

    @Override
    public String toString() {
        return "Failed";
    }
}
