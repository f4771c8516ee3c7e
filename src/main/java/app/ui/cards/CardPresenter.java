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
 * the base). The about link (the toolbar's right button) and the dialog are made here; the other
 * presenters start null until the screen model assigns them.
 */
public final class CardPresenter extends ExtendedSession implements CardsView {
    public SimpleTextPresenter title;
    public app.ui6.SimplePresenter positionTracker;
    public HeaderField cards;
    public HeaderField footer;
    public DialogPresenter dialog;
    public final PlacesViewState.Toasts confirmation = new PlacesViewState.Toasts();

    public CardPresenter(ListenerRegistry registry) {
        super(registry);
        positionTracker = new app.ui6.SimplePresenter(this, new session.ToolbarViews(1));
        dialog = new app.ui6.ImagePresenter(this, view -> new app.dialog.ActionDialogController((bottomsheet.ActivityPresenter) view, (bottomsheet.ActivityPresenter) view), new app.network3.DelegateAdapter(0));
    }

    /** The wallet cards' selection: the card at the event's index is selected (and scrolled to). */
    @Override
    public Selection getSelection() {
        return event -> cards.scrollTo(new util.compare.Position(0, event.index));
    }
}
