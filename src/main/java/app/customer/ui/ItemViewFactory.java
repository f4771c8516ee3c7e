package app.customer.ui;

import android.view.View;
import android.widget.TextView;

import com.itsmyride.passenger.R;

import app.ui.binding.TextViewBinder;
import kotlin.jvm.functions.Function0;

/**
 * Makes, on first use, one part of a trip info row, by kind: 1 an operation row's
 * (trip_info_operation_item) icon, 2 its hint; 5 a waypoint row's (trip_info_waypoints_item) stop
 * title, 6 its address line. Kind 7 is the address note, which that layout has no line for: it gets
 * a binder over a detached text view, so a note set on it is not shown.
 */
public final class ItemViewFactory implements Function0<Object> {
    public final View itemView;
    public final int kind;

    public ItemViewFactory(View itemView, int kind) {
        this.itemView = itemView;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                return itemView.findViewById(R.id.trip_info_operation_icon);
            case 2:
                return new TextViewBinder(itemView, R.id.trip_info_operation_hint);
            case 5:
                return new TextViewBinder(itemView, R.id.trip_info_destination_title);
            case 6:
                return new TextViewBinder(itemView, R.id.trip_info_destination_subtitle);
            default:
                return new TextViewBinder(new TextView(itemView.getContext()));
        }
    }
}
