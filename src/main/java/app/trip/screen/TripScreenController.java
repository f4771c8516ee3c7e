package app.trip.screen;

import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

import session.ExtendedSession;

/**
 * The about-wallet screen's model (FlowHandler type 3): its header's back button (icon and
 * description, as OnboardingPresenter sets them), the toolbar's back button whose clicks close the
 * screen, and the about text; the registry goes unchanged to ExtendedSession.
 */
public final class TripScreenController extends ExtendedSession {

    public final promo.PromoCodeState.HeaderButton headerButton = new promo.PromoCodeState.HeaderButton();
    public final SimplePresenter infoView = new SimplePresenter(this, new session.ToolbarViews(0));
    public SimpleTextPresenter title;

    public TripScreenController(ListenerRegistry registry) {
        super(registry);
    }
}
