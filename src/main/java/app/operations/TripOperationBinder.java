package app.operations;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.trip.model.RideScreenPresenter;
import app.trip.model.TripActionItemData;
import util.compare.DiffItemContract;
import util.compare.Dispatcher;

/**
 * Binds the trip operation rows of the trip screen (kind 22): a row whose view is a text view shows
 * the operation's message; a trip_info_operation_item row its label and message.
 */
public final class TripOperationBinder implements Dispatcher {
    public final RideScreenPresenter presenter;
    public final int kind;

    public TripOperationBinder(RideScreenPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void dispatch(Object item, DiffItemContract row) {
        if (item instanceof TripActionItemData && row instanceof RecyclerView.ViewHolder) {
            Object view = ((RecyclerView.ViewHolder) row).itemView;
            if (view instanceof TextView) {
                ((TextView) view).setText(((TripActionItemData) item).message);
            } else if (view instanceof android.view.View) {
                // A trip_info_operation_item row: the operation's label, and its message under it.
                ((TextView) ((android.view.View) view).findViewById(com.itsmyride.passenger.R.id.trip_info_operation_title)).setText(((TripActionItemData) item).subtitle);
                ((TextView) ((android.view.View) view).findViewById(com.itsmyride.passenger.R.id.trip_info_operation_hint)).setText(((TripActionItemData) item).message);
            }
        }
    }
}
