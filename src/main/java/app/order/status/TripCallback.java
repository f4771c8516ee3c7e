package app.order.status;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import reactive.ActivityObservable;
import reactive.Completable;

/**
 * The steps of the trip screen's streams and dialogs, bound to the screen; kind picks the role.
 * The callers show no work of their own for the steps, so each does the least: as a consumer
 * (kinds 1, 2, 4, 5, 8 to 13, 15 to 17, 19, 21, 23) it keeps the last value it saw, and kind 5 (the
 * session's order changes) shows a change of the screen's own order, with its tip; as a filter
 * (kind 3) it passes a non-null value; kind 16 (the cancel screen's end) closes the screen once the
 * order is cancelled; as a map (kinds 6, 7, 20, 22) it hands the value on;
 * kind 0 (flat-map) follows the value alone. Kind 14 passes a failure of the share link on, kind 15
 * shares the link (the screen's SHARE_ORDER_WITH_LINK), kind 17 shows the order's looked-up coupon
 * in the coupon row, and kind 18 makes the coupon the add-promo
 * screen gave the order's coupon (the order's change, 305, with its id, the coupon's id and its tip).
 */
public final class TripCallback implements Consumer<Object>, Function<Object, Object>, Predicate<Object> {
    public final Object screen;
    public final int kind;
    public volatile Object last;

    public TripCallback(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        last = value;
        if (kind == 15) {
            ((TripFragment) screen).set(app.ui.model.TripScreenCommand.SHARE_ORDER_WITH_LINK, value);
        }
        // Kind 5 hears the session's order changes (on the connection's thread): a change of the
        // screen's own order is shown on the main thread.
        if (kind == 5 && screen instanceof TripFragment && value instanceof app.order2.PassengerOrder) {
            TripFragment fragment = (TripFragment) screen;
            app.order2.PassengerOrder order = (app.order2.PassengerOrder) value;
            if (order == fragment.getTrip() || java.util.Objects.equals(order.details().id, fragment.getTrip().details().id)) {
                fragment.services.handler.post(() -> {
                    if (!fragment.finished) {
                        fragment.setTrip(order);
                        fragment.refreshTripUi();
                        fragment.updateTipsInfo();
                    }
                });
            }
        }
        // Kind 17 gets the order's applied coupon: the coupon row shows it (on the main thread).
        if (kind == 17) {
            TripFragment fragment = (TripFragment) screen;
            fragment.services.handler.post(() -> {
                fragment.setAppliedCoupon((app.browser.TripRequest) value);
                fragment.updateTripOperations();
            });
        }
        // Kind 16 hears the cancel screen's end (the finished OrderCancelPresenter): once its order is
        // cancelled, the trip screen closes too, and the order tracker goes back to the main screen.
        if (kind == 16 && value instanceof app.presenters.OrderCancelPresenter
                && !((app.presenters.OrderCancelPresenter) value).order.isPending()) {
            ((TripFragment) screen).finish2();
        }
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return ActivityObservable.just(value);
            case 3:
                // The stage step is a flat-map (StreamTransform 2) that keeps what its filter passes.
                return test(value) ? ActivityObservable.just(value) : ActivityObservable.empty();
            case 14:
                return reactive.Single.error((Throwable) value);
            case 18:
                last = value;
                TripFragment fragment = (TripFragment) screen;
                app.order2.PassengerOrder order = fragment.getTrip();
                app.tips.TipsRepository orders = (app.tips.TipsRepository) ((ServiceWrapper) fragment.tipsUseCase.wrapper).service;
                return orders.updateTip(order.details().id, ((app.browser.TripRequest) value).origin, order.tipAmount());
            default:
                return value;
        }
    }

    @Override
    public boolean test(Object value) {
        return value != null;
    }
}
