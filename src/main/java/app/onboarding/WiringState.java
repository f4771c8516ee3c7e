/*
 * Holds the onboarding screen's presenters and properties. OnboardingStepPresenter.createViewModel
 * fills every field right after construction, so they are null before that. Click callbacks from
 * trackingSource move forward and those from timeSource move back.
 */
package app.onboarding;

import app.ui6.ListenerRegistry;
import app.ui6.ObservableProperty;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

import session.BaseSessionHost;

public final class WiringState extends BaseSessionHost {

    public SimplePresenter trackingSource;

    public SimpleTextPresenter orderWatcher;

    public SimpleTextPresenter etaWatcher;

    public SelectPresenter walletWatcher;

    public SimplePresenter timeSource;

    public ObservableProperty deviceSource;

    public ObservableProperty retrySource;

    public WiringState(ListenerRegistry presenter) {
        super(presenter);
    }
}
