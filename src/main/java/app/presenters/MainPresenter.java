package app.presenters;

import app.state.AppAction;
import app.tasks.ComponentHolder;

/**
 * The app's top presenter: it picks the screen for the app's state. An action set in
 * pendingAction (such as EXIT) is carried out by the next update.
 */
public abstract class MainPresenter {
    public final ComponentHolder context;
    public AppAction pendingAction;

    public MainPresenter(ComponentHolder context) {
        this.context = context;
    }

    /** Brings the app's screen in line with its state and any pending action. */
    public abstract void update();
}
