package alerts;

/** Shows the app's alerts; log records the errors that reach it. */
public class AlertPresenter {
    public final Object log;

    public AlertPresenter(Object log) {
        this.log = log;
    }
}
