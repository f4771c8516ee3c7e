/*
 * Holds the presenters of a fare settings screen as public fields. The class assigns none of them,
 * so each stays null until outside code sets it. The only constructor hands the listener registry
 * to ExtendedSession.
 */
package app.fare2;

import app.ui6.SwitchPresenter;
import app.ui6.SelectPresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.ModePresenter;
import app.ui6.ListPresenterWithSource;
import app.ui6.ListenerRegistry;

import session.ExtendedSession;

public final class FareSettings extends ExtendedSession {
    public SwitchPresenter fareSwitch;
    public SelectPresenter flagDownFee;
    public SelectPresenter baseFare;
    public SimpleTextPresenter distanceFareField;
    public SimpleTextPresenter timeFareField;
    public ModePresenter fixedFareRange;
    public ListPresenterWithSource periodFareSetting;
    public SimpleTextPresenter minimumFareField;
    public SimpleTextPresenter feeField;
    public SimpleTextPresenter workingFareField;
    public SimpleTextPresenter maximumFareField;

    public FareSettings(ListenerRegistry listenerRegistry) {
        super(listenerRegistry);
    }
}
