/*
 * Runs one of two deep-link actions on the main screen presenter, chosen by kind, using the code
 * given at construction. Kind 0 logs Delivery_Open and opens food delivery with a
 * RouteFilterFunction over the code. Any other kind logs the promo-code deep link and starts an
 * observation of the navigator, with a ScreenFactory over the code, keeping the task in the
 * presenter's disposables. OrderEventHandler creates it with kind 0 or 1 and runs it through
 * OrderStatusTracker.runWhenReady.
 */
package app.orderstate;

import app.action.EventDispatcher;
import app.action.ScreenFactory;

import app.analytics.Analytics;

import api.DeliveryType;

import app.map.RouteFilterFunction;

import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.TransitionHost;

import app.presenters.MainScreenPresenter;

import x50.Disposable;

public final class DeepLinkRunnable implements Runnable {
    public final int kind;
    public final MainScreenPresenter owner;
    public final String deepLinkCode;

    public DeepLinkRunnable(MainScreenPresenter presenter, String str, int i) {
        this.kind = i;
        this.owner = presenter;
        this.deepLinkCode = str;
    }

    @Override
    public final void run() {
            MainScreenPresenter presenter = owner;
            String code = deepLinkCode;
            switch (kind) {
                case 0:
                    presenter.getClass();
                    Analytics.logEvent("Delivery_Open", new EventDispatcher(9));
                    RouteFilterFunction filter = new RouteFilterFunction(code, 2, presenter);
                    presenter.openDelivery(DeliveryType.FOOD, filter);
                    return;

                default:
                    presenter.getClass();
                    Analytics.logEventName("DEV_Deep_Link_Promo_Code");
                    // The cast requires the presenter's navigator to be a TransitionHost; any
                    // other host throws ClassCastException here.
                    TransitionHost navigator = (TransitionHost) presenter.navigator;
                    navigator.getClass();
                    Disposable task = navigator.observe(presenter, new ScreenFactory(17, navigator, code), new CustomerScreenNavigator(navigator, 3)).toTask();
                    Disposable[] tasks = new Disposable[] {task};
                    presenter.disposables.addAll(tasks);
                    return;
            }
        }
}
