package app.screens;

import app.presenter.IconButtonPresenter;
import app.ui6.ListenerRegistry;
import session.ExtendedSession;

/** The presenters of a screen part with a toolbar: its close (or back) button. */
public abstract class ToolbarScreen extends ExtendedSession {
    public IconButtonPresenter closeButton;

    public ToolbarScreen(ListenerRegistry registry) {
        super(registry);
    }
}
