package app.tasks2;

/** Hears the errors of a camera capture session. */
public interface SessionErrorListener {
    void onError(SessionError error);
}
