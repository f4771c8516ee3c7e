/*
 * Session class for a scheduling screen that passes its listener registry to ExtendedSession and
 * holds three presenter fields, which stay null until assigned.
 */
package app.dispatch4;

import app.ui6.ListPresenterWithSource;
import app.ui6.ListenerRegistry;
import app.ui6.SimpleTextPresenter;

import session.ExtendedSession;

public final class ScheduleController extends ExtendedSession {
    public SimpleTextPresenter scheduleAdapter;
    public ListPresenterWithSource scheduleState;
    public app.ui6.SimplePresenter confirmButton;

    public ScheduleController(ListenerRegistry listenerRegistry) {
        super(listenerRegistry);
    }
}
