package app.customer.ui;

import android.app.Activity;
import android.view.View;

import com.itsmyride.passenger.R;

import kotlin.jvm.functions.Function0;

/**
 * Finds one view of the pickup time screen, for the screen's lazy view properties; kind picks it:
 * 0 local time hint (title), 1 time picker wheel, 2 order-now button, 3 cancel button, 4 book button,
 * 5 additional hint (message).
 */
public final class PickupTimeViewFactory implements Function0<View> {
    public final Activity activity;
    public final int kind;

    public PickupTimeViewFactory(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public View invoke() {
        switch (kind) {
            case 0:
                return activity.findViewById(R.id.pickup_time_local_time_hint);
            case 1:
                return activity.findViewById(R.id.wheel_time_picker);
            case 2:
                return activity.findViewById(R.id.order_now);
            case 3:
                return activity.findViewById(R.id.cancel);
            case 4:
                return activity.findViewById(R.id.pickup_time_book_button);
            default:
                return activity.findViewById(R.id.pickup_time_additional_hint);
        }
    }
}
