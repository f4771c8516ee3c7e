/*
 * Loads the user's coupons when events are subscribed: a CouponsRequest goes out through the API
 * client, and the answer's coupons reach the view as SHOW_COUPONS, wrapped as a CouponEvent by the
 * constructor's factory.
 */
package app.presenters;

import api.CouponsRequest;
import api.CouponsResponse;
import app.action.ActionEvent;
import app.coupons.CouponsView;
import app.di.AppComponent2;
import app.event.EnumObjectEvent15;
import app.event.PromoListAction;
import app.orderstate.OrderScreen;
import app.rx.RxSchedulers;
import app.tasks.ComponentHolder;
import app.ui.model.CouponAction;
import app.ui.model.CouponEvent;

/** The user's coupons (CustomerCouponsActivity): loaded from the server when the screen starts; EXIT closes. */
public final class CouponsPresenter extends OrderScreen {

    public CouponsPresenter(ComponentHolder holder) {
        super(holder);
        // Every command this presenter emits goes through this factory, as a CouponEvent of its
        // action and value.
        argumentFactory = (action, value) -> new CouponEvent((Enum) action, value);
    }

    @Override
    public final void bindDetails(AppComponent2 component) {
        rootPresenter = new CouponsView(component.serviceComponent.getOrderRepository());
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        // The request's subscription is kept with the screen's other subscriptions, and a failure
        // goes to the shared error handler, not to the view.
        subscriptions.addAll(host.hub.reconnector.apiClient.send(new CouponsRequest()).subscribe(
                answer -> emitIntentWithData(CouponAction.SHOW_COUPONS, ((CouponsResponse) answer).coupons),
                RxSchedulers.errorHandler));
    }

    @Override
    public final void onEvent(ActionEvent event) {
        // Only EXIT is handled; any other action type is ignored.
        if (((EnumObjectEvent15) event).type == PromoListAction.EXIT) {
            finish2();
        }
    }
}
