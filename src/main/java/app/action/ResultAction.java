package app.action;

/** An action run once a result is in. */
public interface ResultAction {
    void invoke();
}
