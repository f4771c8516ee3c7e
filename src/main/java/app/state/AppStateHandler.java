package app.state;

import app.controller.ActivityBaseController;
import app.presenters.MainPresenter;
import app.transition.TransitionType;
import app.base.ScreenHost;

/**
 * Decides which screen the app's main presenter shows for the current app state (auth, onboarding,
 * payment methods, or none); it keeps the screen it built and the transition to use.
 */
public final class AppStateHandler {

    /** Where unexpected app states are reported. */
    public interface Reporter {
        void report(String message);
    }

    public final MainPresenter mainPresenter;
    public final ScreenHost host;
    public final Reporter logger;
    /** The app state now (an enum read by ordinal). */
    public Object state;
    public ActivityBaseController currentScreen;
    public TransitionType pendingTransition;

    public AppStateHandler(MainPresenter mainPresenter, ScreenHost host, Reporter logger) {
        this.mainPresenter = mainPresenter;
        this.host = host;
        this.logger = logger;
    }
}
