/*
 * Session model with six public presenter slots over ExtendedSession. None is assigned here, so
 * each is null until filled elsewhere, and the constructor just forwards the listener registry.
 */
package app.trip.screen2;

import app.ui6.EditablePresenter;
import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

import session.ExtendedSession;

public final class TripScreenState extends ExtendedSession {
    public SimpleTextPresenter headerView;
    public SimplePresenter listView;
    public HeaderField titleView;
    public SimpleTextPresenter footerView;
    public EditablePresenter countView;
    public SimplePresenter subtitleView;

    public TripScreenState(ListenerRegistry listener) {
        super(listener);
    }
}
