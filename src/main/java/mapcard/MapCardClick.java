package mapcard;

import android.view.View;

/** Clicks on the map card: kind 0 the header button (expands or collapses the card), 1 the action button. */
public final class MapCardClick implements View.OnClickListener {
    public final MapCardPresenter presenter;
    public final int kind;

    public MapCardClick(MapCardPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            presenter.expanded = !presenter.expanded;
        }
        // Kind 1: the action button's work is done by the card's owner; nothing is held here for it.
    }
}
