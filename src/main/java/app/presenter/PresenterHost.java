package app.presenter;

import app.ui6.ViewLifecycle;

/**
 * Holds the presenters of a screen: they register as listeners, and the view attached to the host
 * is bound to each of them (detaching unbinds them).
 */
public interface PresenterHost {
    void addListener(ViewLifecycle listener);

    void attachView(Object view);

    void detachView(Object view);
}
