package app.customer.ui;

import android.view.View;
import android.widget.TextView;

import com.itsmyride.passenger.R;

import app.ui.binding.TextViewBinder;
import kotlin.jvm.functions.Function0;

/**
 * Makes, on first use, one text binding of a trip waypoint row (trip_info_waypoints_item), by
 * kind: 5 the stop's title, 6 its address line. Kind 7 is the address note, which that layout has
 * no line for: it gets a binder over a detached text view, so a note set on it is not shown.
 */
public final class ItemViewFactory implements Function0<TextViewBinder> {
    public final View itemView;
    public final int kind;

    public ItemViewFactory(View itemView, int kind) {
        this.itemView = itemView;
        this.kind = kind;
    }

    @Override
    public TextViewBinder invoke() {
        switch (kind) {
            case 5:
                return new TextViewBinder(itemView, R.id.trip_info_destination_title);
            case 6:
                return new TextViewBinder(itemView, R.id.trip_info_destination_subtitle);
            default:
                return new TextViewBinder(new TextView(itemView.getContext()));
        }
    }
}
