/*
 * Serves the order tracking presenter in three roles. As a Predicate it reports whether cancel or
 * edit is enabled. As a Mapper it turns any input into a cancel-order or report-problem event. As
 * a Dispatcher it fills a stop row's three text bindings from a StopItem. The presenter's flags
 * and helpers are read on every call, and the Predicate and Mapper roles ignore their argument.
 */
package app.order.tracking;

import app.collections.LazyValue;

import app.customer.ui.LazyBindingsViewHolder;

import app.event.EnumObjectEvent04;
import app.event.OrderCancelAction;

import functions.Predicate;
import functions.Mapper;

import app.i18n.Localization;

import app.context.OrderContext;

import app.timesync.TimeSyncer;

import app.ui.binding.TextViewBinder;

import app.util3.CollectionUtils;

import util.compare.Dispatcher;
import util.compare.DiffItemContract;

public final class TripStatusBinder implements Mapper, Predicate, Dispatcher {
    public final OrderTrackingPresenter screen;

    public TripStatusBinder(OrderTrackingPresenter orderTrackingPresenter) {
        this.screen = orderTrackingPresenter;
    }

    @Override
    public boolean test(Object obj) {
        OrderTrackingPresenter orderTrackingPresenter = this.screen;
        return orderTrackingPresenter.cancelEnabled || orderTrackingPresenter.editEnabled;
    }

    @Override
    public Object apply(Object obj) {
        OrderCancelAction orderCancelAction;
        // Cancel takes priority. When only editEnabled is true, which is the other case test lets
        // through, the event is REPORT_PROBLEM.
        if (this.screen.cancelEnabled) {
            orderCancelAction = OrderCancelAction.CANCEL_ORDER;
        } else {
            orderCancelAction = OrderCancelAction.REPORT_PROBLEM;
        }
        // The event is built with null as its second argument.
        return new EnumObjectEvent04(orderCancelAction, null);
    }

    @Override
    public void dispatch(Object obj, DiffItemContract diffItemContract) {
        StopItem stopItem = (StopItem) obj;
        OrderTrackingIntent orderTrackingIntent = (OrderTrackingIntent) diffItemContract;
        OrderTrackingPresenter orderTrackingPresenter = this.screen;
        TimeSyncer timeSyncer = orderTrackingPresenter.orderDetails;
        Localization localization = (Localization) orderTrackingPresenter.pricingHelper.first;
        String title = null;
        OrderContext orderContext = localization.getStrings(null);
        long arrivalTime = stopItem.arrivalTime;
        String addressNote = stopItem.addressNote;
        String addressLine = stopItem.addressLine;
        StopType stopType = stopItem.stopType;
        // -1 means the stop has no known arrival time
        if (arrivalTime != -1L) {
            // The arrival time goes through the time syncer before formatting. For example, an
            // arrivalTime of 1000 is shown as the formatted value of toLocalTime(1000), not of
            // 1000 itself.
            long toLocalTime = timeSyncer.toLocalTime(arrivalTime);
            String time = localization.getFormats().timeFormat.format(Long.valueOf(toLocalTime));
            // Ordinals 0, 1 and 2 pick the pickup, stop and destination titles. Any other ordinal
            // leaves title null, and that null is still set on the primary binding below. The
            // no-time branch follows the same mapping.
            switch (stopType.ordinal()) {
                case 0:
                    title = orderContext.pickupTitleAt(time);
                    break;
                case 1:
                    title = orderContext.stopTitleAt(time);
                    break;
                case 2:
                    title = orderContext.destinationTitleAt(time);
                    break;
                default:
                    break;
            }
        } else {
            switch (stopType.ordinal()) {
                case 0:
                    title = orderContext.pickupTitle();
                    break;
                case 1:
                    title = orderContext.stopTitle();
                    break;
                case 2:
                    title = orderContext.destinationTitle();
                    break;
                default:
                    break;
            }
        }
        // The diff item must be a LazyBindingsViewHolder. The primary line gets the title, the
        // secondary line the address, and the tertiary line the note.
        LazyBindingsViewHolder bindingsViewHolder = (LazyBindingsViewHolder) orderTrackingIntent;
        ((TextViewBinder) bindingsViewHolder.getPrimaryBinding().getValue()).setValue(title);
        ((TextViewBinder) bindingsViewHolder.getSecondaryBinding().getValue()).setValue(addressLine);
        ((TextViewBinder) bindingsViewHolder.getSecondaryBinding().getValue()).setVisible(CollectionUtils.isNotEmpty(addressLine));
        ((TextViewBinder) bindingsViewHolder.getTertiaryBinding().getValue()).setValue(addressNote);
        ((TextViewBinder) bindingsViewHolder.getTertiaryBinding().getValue()).setVisible(CollectionUtils.isNotEmpty(addressNote));
    }
}
