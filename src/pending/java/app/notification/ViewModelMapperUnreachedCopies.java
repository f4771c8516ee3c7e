// Kinds 4-7 of ViewModelMapper: no file constructs them; they cast an AccountRowViewModel to NotificationsActivity,
// two unrelated classes. Kept verbatim, out of the build. (Kinds 26 and 28 are back in the live class, which
// SharedBinders builds, reading the trip info screen's summaryController and routeController.)
package app.notification;

import accounts.AccountRecord;
import app.account.list.AccountDiffCallback;
import app.account.list.AccountRowViewModel;
import app.async.AndroidListScreen;
import app.checkout2.TicketDetailView;
import app.collections.LazyValue;
import app.customer.ui.ActivityVisibilityView;
import app.event.EnumObjectEvent14;
import app.event.OrderScheduleAction;
import app.order.tracking.TrackingScreen;
import app.trip.model.TipsItemData;
import app.ui.binding.BackButtonPresenter;
import app.ui.binding.ImageWidget;
import app.ui.binding.LazyViewWidget;
import app.ui.binding.PinViewBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import app.ui.binding.ToggleWidget;
import app.ui.binding.ViewBinder;
import app.util3.MapEntry;
import com.lanviren.taxi.android.presentation.view.NotificationsActivity;
import com.lanviren.taxi.customer.view.CustomerConfirmOrderActivity;
import com.lanviren.taxi.customer.view.CustomerTripInfoActivity;
import holders.Aggregator;
import holders.Holder;
import java.util.Map;
import java.util.function.Function;
import location.LocationResult;

final class ViewModelMapperUnreachedCopies {
    Object apply(int type, Object obj) {
        switch (type) {
            case 4:
                // Types 4 to 7 expect an AccountRowViewModel that is also a NotificationsActivity,
                // and return the resolved value of one of its lazy widgets.
                return (TextViewBinder) ((LazyValue) ((NotificationsActivity) (AccountRowViewModel) obj).titleBinder).getValue();
            case 5:
                return (AndroidListScreen) ((LazyValue) ((NotificationsActivity) (AccountRowViewModel) obj).listWidget).getValue();
            case 6:
                return (ImageWidget) ((LazyValue) ((NotificationsActivity) (AccountRowViewModel) obj).imageWidget).getValue();
            case 7:
                return (TextViewBinder) ((LazyValue) ((NotificationsActivity) (AccountRowViewModel) obj).detailBinder).getValue();
        }
        return null;
    }
}
