package app.ui.cards;

import app.dns2.DialogPresenter;
import app.places.PlacesViewState;
import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.SimpleTextPresenter;
import session.ExtendedSession;

/**
 * Holds the presenters of the wallets screen: its title, the "about" link (positionTracker), the
 * wallet cards, the footer actions, its dialogs and its confirmation toasts (navigator comes from
 * the base). The presenter fields start null until the screen model assigns them.
 */
public final class CardPresenter extends ExtendedSession {
    public SimpleTextPresenter title;
    public SimpleTextPresenter positionTracker;
    public HeaderField cards;
    public HeaderField footer;
    public DialogPresenter dialog;
    public final PlacesViewState.Toasts confirmation = new PlacesViewState.Toasts();

    public CardPresenter(ListenerRegistry registry) {
        super(registry);
    }
}
