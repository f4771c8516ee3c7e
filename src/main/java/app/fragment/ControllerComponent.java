/*
 * Session holding three public presenter fields that the constructor leaves unassigned; it only
 * hands the listener registry to ExtendedSession.
 */
package app.fragment;

import app.ui6.EditablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

import session.ExtendedSession;

public final class ControllerComponent extends ExtendedSession {
    public SimpleTextPresenter primaryController;
    public EditablePresenter secondaryController;
    public SimplePresenter tertiaryController;

    public ControllerComponent(ListenerRegistry registry) {
        super(registry);
    }
}
