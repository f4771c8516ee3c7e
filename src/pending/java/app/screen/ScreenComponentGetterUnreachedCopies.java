// Kind branches of app.screen.ScreenComponentGetter that no code constructs; kept verbatim, out of the build.
// Kinds 19 to 22 (NotificationDetailsActivity): no `new ScreenComponentGetter(n)`
// with these numbers anywhere in src (Java or Kotlin); every other getter number is constructed with a literal.
package app.screen;

import app.booking.BookingListener;
import app.collections.LazyValue;
import app.ui.binding.ImageWidget;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity;

final class ScreenComponentGetterUnreachedCopies {
    public final Object apply(Object obj) {
        switch (this.variant) {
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
