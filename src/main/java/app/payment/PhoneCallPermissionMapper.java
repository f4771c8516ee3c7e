/*
 * Maps a click on one of the phone screen's number fields to a CALL_PHONE RouteRequest that
 * carries that field's raw number. Kind 0 reads the presenter's countdownTimer (codeField), and
 * any other kind reads its selectedMethod (phoneField). The read happens on each click, so the
 * request carries whatever number onEvent stored last.
 */
package app.payment;

import app.event.ClickEvent;
import functions.Callback;
import app.route.Route;
import app.route.RouteRequest;

public final class PhoneCallPermissionMapper implements Callback {
    public final PaymentPresenter owner;
    public final int kind;

    public PhoneCallPermissionMapper(PaymentPresenter paymentPresenter, int kind) {
        this.kind = kind;
        this.owner = paymentPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                PaymentPresenter paymentPresenter = this.owner;
                ClickEvent clickEvent = (ClickEvent) obj;
                String str = (String) paymentPresenter.countdownTimer;
                Route route = Route.CALL_PHONE;
                return new RouteRequest(route, str);
            default:
                PaymentPresenter paymentPresenter2 = this.owner;
                ClickEvent clickEvent2 = (ClickEvent) obj;
                String str2 = (String) paymentPresenter2.selectedMethod;
                Route route2 = Route.CALL_PHONE;
                return new RouteRequest(route2, str2);
        }
    }
}
