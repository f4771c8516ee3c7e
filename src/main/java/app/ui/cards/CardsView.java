package app.ui.cards;

import app.selection.SelectionEvent;

/** The list of payment cards on screen; its selection follows selection events. */
public class CardsView {
    /** The list's selection. */
    public interface Selection {
        void update(SelectionEvent event);
    }

    public final Selection selection;

    public CardsView(Selection selection) {
        this.selection = selection;
    }
}
