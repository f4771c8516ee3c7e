/*
 * Function whose integer code, fixed at construction, selects one lookup in apply. Most codes cast
 * the input to a screen class and unwrap one of its LazyValue fields as a view binder, some build
 * a fresh widget and ignore the input, and a few read a config field or wrap a string as a payment
 * event. One class thus serves as many distinct mappers, each identified only by its code.
 */
package app.trip.screen2;

import app.collections.LazyValue;

import com.lanviren.taxi.android.presentation.view.pix.PixDetailsActivity;
import com.lanviren.taxi.customer.view.CustomerTripTotalActivity;

import app.event.EnumObjectEvent10;
import app.event.PaymentAction;

import java.util.function.Function;

import ui.widget.ToggleWidget;
import ui.widget.SelectableItem;
import ui.widget.ActionButton;
import ui.widget.TextWidget;

import app.ui.binding.ButtonBinder;
import app.ui.binding.ImageWidget;
import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.ViewBinder;

import app.async.AndroidListScreen;
import app.async.RecyclerListView;

import app.customer.ui.TextStyleButton;
import app.customer.ui.SosButtonView;

import app.payment2.GatewayConfig;

import app.util3.CollectionUtils;

import screens.ScreenHost;

public final class ScreenValueMapper implements Function {
    public final int function;

    public ScreenValueMapper(int i) {
        this.function = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Any code without its own case, such as 0, 1 or 29, falls to the default branch, which
        // expects a PixDetailsActivity. An input of the wrong class for its code throws
        // ClassCastException.
        switch (this.function) {
            case 2:
                return ((FilterItem) obj).filter;
            case 3:
                return ((ScreenHost) obj).getScreenView();
            case 4:
                // Codes 4 to 7, 11 to 17, 19 and 20 read lazy controllers of
                // CustomerTripTotalActivity; PaymentScreenPresenter uses code 4 to get the SOS
                // button from totalFareController.
                return (SosButtonView) ((LazyValue) ((CustomerTripTotalActivity) obj).totalFareController).getValue();
            case 5:
                return (TextViewBinder) ((LazyValue) ((CustomerTripTotalActivity) obj).totalDistanceController).getValue();
            case 6:
                return (TextStyleButton) ((LazyValue) ((CustomerTripTotalActivity) obj).totalTimeController).getValue();
            case 7:
                return (RecyclerListView) ((LazyValue) ((CustomerTripTotalActivity) obj).totalTipController).getValue();
            case 8:
                // Codes 8, 9, 10 and 18 ignore the input and return a new widget on every call, so
                // repeated applies never share an instance.
                return new ToggleWidget();
            case 9:
                return new SelectableItem();
            case 10:
                return new TextWidget();
            case 11:
                return (ViewBinder) ((LazyValue) ((CustomerTripTotalActivity) obj).totalPaymentController).getValue();
            case 12:
                return (ViewBinder) ((LazyValue) ((CustomerTripTotalActivity) obj).totalDiscountController).getValue();
            case 13:
                return (ImageWidget) ((LazyValue) ((CustomerTripTotalActivity) obj).totalRideController).getValue();
            case 14:
                return (TextViewBinder) ((LazyValue) ((CustomerTripTotalActivity) obj).totalDoneController).getValue();
            case 15:
                return (TextViewBinder) ((LazyValue) ((CustomerTripTotalActivity) obj).totalShareController).getValue();
            case 16:
                return (TextViewBinder) ((LazyValue) ((CustomerTripTotalActivity) obj).totalReceiptController).getValue();
            case 17:
                return (ViewBinder) ((LazyValue) ((CustomerTripTotalActivity) obj).totalFeedbackController).getValue();
            case 18:
                return new ActionButton();
            case 19:
                return (ViewBinder) ((LazyValue) ((CustomerTripTotalActivity) obj).totalSupportController).getValue();
            case 20:
                return (ViewBinder) ((LazyValue) ((CustomerTripTotalActivity) obj).totalHeaderController).getValue();
            case 21:
                // Turns entered text into a MAKE_PAYMENT_WITH_CVV event through
                // CollectionUtils.toEventValue; PaymentScreenPresenter builds its CVV dialog with
                // this code.
                return new EnumObjectEvent10(PaymentAction.MAKE_PAYMENT_WITH_CVV, CollectionUtils.toEventValue((String) obj));
            case 22:
            // Codes 22 and 23 share one branch, and both return the GatewayConfig merchant.
            case 23:
                return ((GatewayConfig) obj).merchant;
            case 24:
                // Codes 24 to 28 and the default branch read lazy views of PixDetailsActivity.
                return (TextViewBinder) ((LazyValue) ((PixDetailsActivity) obj).keyView).getValue();
            case 25:
                return (ViewBinder) ((LazyValue) ((PixDetailsActivity) obj).documentView).getValue();
            case 26:
                return (ImageWidget) ((LazyValue) ((PixDetailsActivity) obj).bankView).getValue();
            case 27:
                return (TextFieldBinder) ((LazyValue) ((PixDetailsActivity) obj).nameView).getValue();
            case 28:
                return (ViewBinder) ((LazyValue) ((PixDetailsActivity) obj).actionView).getValue();
            default:
                return (TextViewBinder) ((LazyValue) ((PixDetailsActivity) obj).detailsView).getValue();
        }
    }
}
