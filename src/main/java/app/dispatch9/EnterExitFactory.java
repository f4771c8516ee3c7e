/*
 * Maps an integer kind to one of several order screens for a PassengerOrder, building a fresh
 * controller from the host's component holder on each get call. Because kind is final, one factory
 * instance yields the same screen type every time. The cases differ in presenter class, in the
 * transition stored in layoutDirection, and in extra setup such as clearing deletion or reading a
 * chat id. Kinds outside 0 to 11 fall to an order detail screen that slides TO_BOTTOM.
 */
package app.dispatch9;

import app.tasks.ComponentHolder;

import java.util.function.Supplier;

import app.order2.PassengerOrder;
import app.screens.ChatPresenter;
import app.api.ShapeInfo;

import app.presenters.OrderCancelPresenter;
import app.presenters.OrderDetailPresenter;
import app.presenters.PaymentPresenter;
import app.presenters.PreorderPresenter2;
import app.presenters.TripCompletePresenter;
import app.payment.select.CardSelectionPresenter;
import app.controller.Controller;
import app.transition.TransitionType;

public final class EnterExitFactory implements Supplier {
    public final int kind;
    public final TransitionHost host;
    public final PassengerOrder source;

    public EnterExitFactory(TransitionHost host, PassengerOrder source, int kind) {
        this.kind = kind;
        this.host = host;
        this.source = source;
    }

    @Override
    public final Object get() {
        Controller controller;
        ShapeInfo shapeInfo;
        switch (kind) {
            case 0:
                controller = new OrderDetailPresenter((ComponentHolder) host.holder, source);
                controller.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller;
            case 1:
                final OrderDetailPresenter detailPresenter = new OrderDetailPresenter((ComponentHolder) host.holder, source);
                // The flag is cleared and updateDeleteOption is called only when the presenter
                // starts with deletion allowed, so the option is refreshed after the flag changes.
                // A presenter that already disallows deletion is left untouched.
                if (detailPresenter.deleteAllowed) {
                    detailPresenter.deleteAllowed = false;
                    detailPresenter.updateDeleteOption();
                }
                detailPresenter.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return detailPresenter;
            case 2:
                // Cancel screens, kinds 2 and 10, get no layoutDirection and keep the presenter's
                // own value.
                return new OrderCancelPresenter((ComponentHolder) host.holder, source);
            case 3:
                controller = new OrderDetailPresenter((ComponentHolder) host.holder, source);
                controller.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller;
            case 4:
                controller = new CardSelectionPresenter((ComponentHolder) host.holder, source);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            case 5:
                controller = new PreorderPresenter2((ComponentHolder) host.holder, source);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            case 6:
                // The chat id is read from the order details, so getOrderDetails and paymentInfo
                // must be non-null here. The title is the shape info's title, or null when
                // getShapeInfo returns null.
                final ChatPresenter chatPresenter = new ChatPresenter((ComponentHolder) host.holder, source.getOrderDetails().chatId, (shapeInfo = source.paymentInfo.getShapeInfo()) == null ? null : shapeInfo.title);
                chatPresenter.layoutDirection = TransitionType.TO_BOTTOM;
                return chatPresenter;
            case 7:
                controller = new PreorderPresenter2((ComponentHolder) host.holder, source);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            case 8:
                controller = new ChatPresenter((ComponentHolder) host.holder, source.getOrderDetails().chatId, (shapeInfo = source.paymentInfo.getShapeInfo()) == null ? null : shapeInfo.title);
                // Builds the same chat screen as kind 6, but it enters LEFT_TO_RIGHT instead of
                // TO_BOTTOM.
                controller.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller;
            case 9:
                controller = new PaymentPresenter((ComponentHolder) host.holder, source);
                controller.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller;
            case 10:
                return new OrderCancelPresenter((ComponentHolder) host.holder, source);
            case 11:
                controller = new TripCompletePresenter((ComponentHolder) host.holder, source);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            default:
                // The default differs from kinds 0 and 3 only in its TO_BOTTOM direction.
                controller = new OrderDetailPresenter((ComponentHolder) host.holder, source);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
        }
    }
}
