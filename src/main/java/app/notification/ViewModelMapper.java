/*
 * Function whose mapping is fixed at construction by an integer type code. Codes 0 to 3 unwrap a
 * value from a tips item, map entry, Aggregator or Holder. Codes 8 to 10 wrap an AccountRecord in
 * an AccountDiffCallback or unwrap one. Code 25 wraps a location result in a scheduling event. The
 * remaining codes fetch lazily held view binders from a confirm-order or trip-info activity.
 */
package app.notification;

import accounts.AccountRecord;

import app.account.list.AccountDiffCallback;
import app.checkout2.TicketDetailView;
import app.collections.LazyValue;
import app.customer.ui.ActivityVisibilityView;
import app.event.EnumObjectEvent14;
import app.event.OrderScheduleAction;
import app.order.tracking.TrackingScreen;
import app.trip.model.TipsItemData;
import app.ui.binding.BackButtonPresenter;
import app.ui.binding.LazyViewWidget;
import app.ui.binding.PinViewBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import app.ui.binding.ToggleWidget;
import app.ui.binding.ViewBinder;
import app.util3.MapEntry;

import com.lanviren.taxi.customer.view.CustomerConfirmOrderActivity;
import com.lanviren.taxi.customer.view.CustomerTripInfoActivity;

import holders.Aggregator;
import holders.Holder;

import java.util.Map;
import java.util.function.Function;

import location.LocationResult;

public final class ViewModelMapper implements Function {
    public final int type;

    public ViewModelMapper(int i) {
        this.type = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Each branch casts obj, so passing a value of the wrong class for the code throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                return ((TipsItemData) obj).value;
            case 1:
                // The cast to String is checked at runtime, so an entry whose value is not a
                // String throws here.
                return (String) ((Map.Entry) obj).getValue();
            case 2:
                return ((Aggregator) obj).value;
            case 3:
                return ((Holder) obj).value();
            case 8:
                // Codes 8 and 9 are inverses: 8 wraps an AccountRecord, and 9 returns the wrapped
                // item.
                return new AccountDiffCallback((AccountRecord) obj);
            case 9:
                return ((AccountDiffCallback) obj).item;
            case 10:
                // Expects a MapEntry whose key is an AccountDiffCallback, and returns item.value
                // of that key while ignoring the entry's own value.
                return ((AccountDiffCallback) ((MapEntry) obj).key).item.value;
            case 11:
                // Codes 11 to 24, except 25, require the TicketDetailView to be a
                // CustomerConfirmOrderActivity. Each reads one LazyValue field, calls getValue,
                // and casts the result to the expected binder type.
                return (BackButtonPresenter) ((LazyValue) ((CustomerConfirmOrderActivity) (TicketDetailView) obj).backButtonPresenter).getValue();
            case 12:
                return (TextViewBinder) ((LazyValue) ((CustomerConfirmOrderActivity) (TicketDetailView) obj).fareBinder).getValue();
            case 13:
                return (TextWidget) ((LazyValue) ((CustomerConfirmOrderActivity) (TicketDetailView) obj).textWidget).getValue();
            case 14:
                return (ActivityVisibilityView) ((LazyValue) ((CustomerConfirmOrderActivity) (TicketDetailView) obj).actionWidget).getValue();
            case 15:
                return (ToggleWidget) ((LazyValue) ((CustomerConfirmOrderActivity) (TicketDetailView) obj).toggleWidget).getValue();
            case 16:
                return (TextViewBinder) ((LazyValue) ((CustomerConfirmOrderActivity) (TicketDetailView) obj).footerBinder).getValue();
            case 17:
                return (ViewBinder) ((LazyValue) ((CustomerConfirmOrderActivity) (TicketDetailView) obj).statusBinder).getValue();
            case 18:
                return (TextViewBinder) ((LazyValue) ((CustomerConfirmOrderActivity) (TicketDetailView) obj).extraBinder).getValue();
            case 19:
                return (TextWidget) ((LazyValue) ((CustomerConfirmOrderActivity) (TicketDetailView) obj).extraTextWidget).getValue();
            case 20:
                return (LazyViewWidget) ((LazyValue) ((CustomerConfirmOrderActivity) (TicketDetailView) obj).headerBinder).getValue();
            case 21:
                return (TextViewBinder) ((LazyValue) ((CustomerConfirmOrderActivity) (TicketDetailView) obj).titleBinder).getValue();
            case 22:
                return (TextViewBinder) ((LazyValue) ((CustomerConfirmOrderActivity) (TicketDetailView) obj).subtitleBinder).getValue();
            case 23:
                return (PinViewBinder) ((LazyValue) ((CustomerConfirmOrderActivity) (TicketDetailView) obj).priceBinder).getValue();
            case 24:
                return (TextViewBinder) ((LazyValue) ((CustomerConfirmOrderActivity) (TicketDetailView) obj).detailBinder).getValue();
            case 25:
                LocationResult locationResult = (LocationResult) obj;
                // Pairs the location result with PROCESS_LOCATION_SERVICES_RESULT in a new event
                // object on each call.
                return new EnumObjectEvent14(OrderScheduleAction.PROCESS_LOCATION_SERVICES_RESULT, locationResult);
            case 26:
                // Codes 26 and above require the TrackingScreen to be a CustomerTripInfoActivity.
                return (TextViewBinder) ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).summaryController).getValue();
            case 27:
                return (TextWidget) ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).timeController).getValue();
            case 28:
                return (TextViewBinder) ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).routeController).getValue();
            // The default serves code 29 and any unlisted code, such as 4 to 7. Those codes
            // therefore also need a CustomerTripInfoActivity argument.
            default:
                return (TextViewBinder) ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).paymentController).getValue();
        }
    }
}
