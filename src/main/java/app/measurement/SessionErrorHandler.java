package app.measurement;

import session.MeasurementSession;

/**
 * Takes the error of a session's refresh: the session stays as it was, and the error is kept as the
 * session's last refresh error.
 */
public final class SessionErrorHandler implements java.util.function.Consumer<Throwable>,
        io.reactivex.rxjava3.functions.Consumer<Throwable> {
    public final MeasurementSession session;
    public Throwable lastError;

    public SessionErrorHandler(MeasurementSession session) {
        this.session = session;
    }

    @Override
    public void accept(Throwable error) {
        lastError = error;
    }
}
