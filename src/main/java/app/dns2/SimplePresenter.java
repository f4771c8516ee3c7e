/*
 * Concrete PresenterBase that only forwards its host and function to the superclass constructor.
 */
package app.dns2;

import java.util.function.Function;

import app.presenter.PresenterHost;

public class SimplePresenter extends PresenterBase {
    public SimplePresenter(final PresenterHost presenterHost, final Function function) {

        super(presenterHost, function);
    }
}
