package app.clicks;

import app.customer.ui.SavedPlaceViewHolder;
import app.session.AddressEntry;
import util.compare.DiffItemContract;
import util.compare.Dispatcher;

/**
 * The row binder of a screen feature's list, chosen by kind (14 the saved places list): a saved
 * place's row shows its title.
 */
public final class FeatureClickHandler implements Dispatcher {
    public final Object feature;
    public final int kind;

    public FeatureClickHandler(Object feature, int kind) {
        this.feature = feature;
        this.kind = kind;
    }

    @Override
    public void dispatch(Object item, DiffItemContract row) {
        ((SavedPlaceViewHolder) row).titleView.setText(((AddressEntry) item).title);
    }
}
