package app.customer.ui;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.view.CustomerPreorderCreatedActivity;

import app.ui.binding.ActivityImageWidget;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import app.ui.binding.ViewBinder;
import kotlin.jvm.functions.Function0;

/**
 * Builds one view of the preorder-created screen, chosen by kind: 0 title, 1 pickup icon, 2 dropoff
 * icon, 3 date, 4 time, 5 pickup address, 6 done button, 7 hint message, 8 add-to-calendar button,
 * 9 dropoff address, 10 dropoff row, 11 pickup place name. The texts and buttons have the widget
 * types TicketDetailPresenter's preorder model reads through ValueMapper kinds 4 to 13.
 */
public final class PreorderCreatedViewFactory implements Function0<Object> {
    public final CustomerPreorderCreatedActivity activity;
    public final int kind;

    public PreorderCreatedViewFactory(CustomerPreorderCreatedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new TextViewBinder(activity, R.id.preorder_created_title);
            case 1:
                return new ActivityImageWidget(activity, R.id.preorder_created_pickup_icon);
            case 2:
                return new ActivityImageWidget(activity, R.id.preorder_created_dropoff_icon);
            case 3:
                return new TextViewBinder(activity, R.id.preorder_created_date_text);
            case 4:
                return new TextViewBinder(activity, R.id.preorder_created_time_text);
            case 5:
                return new TextViewBinder(activity, R.id.preorder_created_pickup_text);
            case 6:
                return new TextWidget(activity, R.id.preorder_created_done);
            case 7:
                return new TextViewBinder(activity, R.id.preorder_created_hint);
            case 8:
                return new TextWidget(activity, R.id.preorder_created_calendar);
            case 9:
                return new TextViewBinder(activity, R.id.preorder_created_dropoff_text);
            case 10:
                return new ViewBinder(activity, R.id.order_created_dropoff_container);
            default:
                return new TextViewBinder(activity, R.id.preorder_created_pickup_title);
        }
    }
}
