// Kind branches of app.screen.ScreenComponentGetter that no code constructs; kept verbatim, out of the build.
// Kinds 9 and 10 (CustomerAddPromoActivity) and 19 to 22 (NotificationDetailsActivity): no `new ScreenComponentGetter(n)`
// with these numbers anywhere in src (Java or Kotlin); every other getter number is constructed with a literal.
package app.screen;

import app.booking.BookingListener;
import app.collections.LazyValue;
import app.ui.binding.ImageWidget;
import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity;
import com.lanviren.taxi.customer.view.CustomerAddPromoActivity;
import promo.AddPromoView;

final class ScreenComponentGetterUnreachedCopies {
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 9:
                // Cases 9 to 17, 19 to 24, 28 and the default cast the host on to its concrete
                // activity and unwrap the field from its LazyValue.
                AddPromoView addPromoHost = (AddPromoView) obj;
                return (TextFieldBinder) ((LazyValue) ((CustomerAddPromoActivity) addPromoHost).codeField).getValue();
            case 10:
                AddPromoView addPromoHost2 = (AddPromoView) obj;
                return (TextWidget) ((LazyValue) ((CustomerAddPromoActivity) addPromoHost2).addButton).getValue();
            case 19:
                BookingListener bookingListener = (BookingListener) obj;
                return (ImageWidget) ((LazyValue) ((NotificationDetailsActivity) bookingListener).image).getValue();
            case 20:
                BookingListener bookingListener2 = (BookingListener) obj;
                return (TextViewBinder) ((LazyValue) ((NotificationDetailsActivity) bookingListener2).titleLabel).getValue();
            case 21:
                BookingListener bookingListener3 = (BookingListener) obj;
                return (TextViewBinder) ((LazyValue) ((NotificationDetailsActivity) bookingListener3).messageLabel).getValue();
            case 22:
                BookingListener bookingListener4 = (BookingListener) obj;
                return (TextWidget) ((LazyValue) ((NotificationDetailsActivity) bookingListener4).actionButton).getValue();
        }
    }
}
