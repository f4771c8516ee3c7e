package app.operations;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.customer.ui.DriverViewHolder;
import app.customer.ui.OperationRowViewHolder;
import app.fare2.RideUtils;
import app.status.StatusLevel;
import app.style.TextStyle;
import app.trip.model.RideScreenPresenter;
import app.trip.model.TripActionItemData;
import app.ui.binding.ImageWidget;
import util.compare.DiffItemContract;
import util.compare.Dispatcher;

/**
 * Binds the trip operation rows of the trip screen (kind 22): a row whose view is a text view shows
 * the operation's message; a trip_info_operation_item row its label and message, and its holder the
 * row's status and icon.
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
            if (row instanceof DriverViewHolder) {
                // The row's status colours its title and icon (OperationRowViewHolder); its icon is the named one.
                DriverViewHolder holder = (DriverViewHolder) row;
                ((OperationRowViewHolder) holder.getThirdLazy().getValue()).setAppearance(
                        ((TripActionItemData) item).status == StatusLevel.ERROR ? TextStyle.ERROR : TextStyle.NORMAL);
                RideUtils.bindIcon(presenter.icons, ((TripActionItemData) item).iconName, (ImageWidget) holder.getSecondLazy().getValue());
            }
        }
    }
}
