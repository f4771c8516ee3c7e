package delivery;

/** Told once a report has been handed to the transport: null when it went out, else why it failed. */
public interface ResultCallback {
    void onResult(Exception exception);
}
