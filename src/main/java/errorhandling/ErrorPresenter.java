package errorhandling;

import errors.AppException;

/** Shows the last error a screen met; refresh redraws the view from lastError. */
public abstract class ErrorPresenter {
    public AppException lastError;

    public abstract void refresh();
}
