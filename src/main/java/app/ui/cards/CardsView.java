package app.ui.cards;

import app.selection.SelectionEvent;

/** The list of payment cards on screen (the wallets screen's CardPresenter); its selection follows selection events. */
public interface CardsView {
    /** The list's selection. */
    interface Selection {
        void update(SelectionEvent event);
    }

    Selection getSelection();
}
