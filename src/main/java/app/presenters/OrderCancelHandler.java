/*
 * Routes one callback value to an OrderCancelPresenter, with the branch picked by the caseIndex
 * fixed at construction. Index 0 calls finish2 on any order update. Index 1 compares each new
 * TripState with the presenter's cancelStatus. Index 2 turns CancellationOptions into list and
 * contact-channel intents, and any other index handles a TopUpStatus. Each branch casts the value
 * to the type its index expects, so a handler must be attached to a source of that type.
 */
package app.presenters;

import java.util.Collections;
import java.util.List;

import app.api.CancellationOptions;
import app.api.Company;
import app.api.TripState;
import functions.ValueConsumer;
import app.message.Money;
import app.order2.PassengerOrder;
import app.api.TopUpStatus;
import app.text.TransportTypes;
import app.ui.model.CancellationCommand;
import app.ui.model.CancelledOrderInfo;
import app.ui.model.CompanyChannels;
import app.util3.CollectionUtils;

public final class OrderCancelHandler implements ValueConsumer
{
    /* Instances */
    public final int caseIndex;
    public final OrderCancelPresenter presenter;
  
    /* Construction */
    public OrderCancelHandler(OrderCancelPresenter presenter, int caseIndex)
    {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object)
    {
        switch (caseIndex)
        {
            case 0:
            {
                PassengerOrder outerInstance = (PassengerOrder)object;

                presenter.finish2();
                return;
            }
            case 1:
            {
                PassengerOrder order = (PassengerOrder)object;
                OrderCancelPresenter outerInstance = presenter;

                TripState state = order.getOrderStatus();
                // A closing state, or SEARCH arriving after the presenter recorded STARTED, calls
                // finish2 and leaves cancelStatus unchanged. For example, cancelStatus STARTED
                // with incoming SEARCH takes this branch even though SEARCH is not a closing
                // state.
                if (TransportTypes.closingStates.contains(state) || (outerInstance.cancelStatus == TripState.STARTED && state == TripState.SEARCH))
                {
                    outerInstance.finish2();
                } 
                else
                {
                    if (TransportTypes.cancelledStates.contains(state))
                    {
                        // The notice is built from the presenter's stored order rather than from
                        // the incoming one.
                        PassengerOrder current = outerInstance.order;

                        CancelledOrderInfo info = new CancelledOrderInfo(current.getOrderStatus(), current.getId(), current.getSummary().title, current.getSummary().subtitle);
                        outerInstance.emitIntentWithData(CancellationCommand.NOTIFY_ORDER_CANCELLED, info);
                    }

                    // This is recorded for every update that does not finish, so the
                    // STARTED/SEARCH check compares against the previous update's state.
                    outerInstance.cancelStatus = state;
                }
                return;
            }
            case 2:
            {
                CancellationOptions result = (CancellationOptions)object;
                OrderCancelPresenter outerInstance = presenter;
                PassengerOrder current = outerInstance.order;

                List items = result.items;
                // A null item list becomes an empty one, so SHOW_ITEMS always receives a list.
                if (items == null)
                    items = Collections.EMPTY_LIST;

                outerInstance.emitIntentWithData(CancellationCommand.SHOW_ITEMS, items);

                if (result.manyCancellations)
                {
                    Company company = current.getCustomer();
                    // A missing customer passes null for both the phone and the email check.
                    boolean phonePresent = CollectionUtils.isPresent(company == null ? null : company.phone);

                    company = current.getCustomer();
                    boolean emailPresent = CollectionUtils.isPresent(company == null ? null : company.email);

                    CompanyChannels channels = new CompanyChannels(phonePresent, emailPresent);
                    outerInstance.emitIntentWithData(CancellationCommand.NOTIFY_MANY_CANCELLATIONS, channels);
                }
                return;
            }
            default:
            {
                TopUpStatus state = (TopUpStatus)object;

                // Progress is switched off before the status is examined, so it is hidden for
                // every TopUpStatus.
                presenter.emitIntentWithData(CancellationCommand.SHOW_ORDER_CANCELLING_PROGRESS, Boolean.valueOf(false));
                if (state == TopUpStatus.FAILED)
                {
                    presenter.emitIntent(CancellationCommand.SHOW_ORDER_CANCELLATION_FAILED);
                    return;
                } 
                
                if (state == TopUpStatus.CONFIRM_FEE_REQUIRED)
                {
                    // The fee comes from the presenter's cancelReason, not from the status.
                    Money fee = presenter.cancelReason.fee;
                    presenter.emitIntentWithData(CancellationCommand.REQUEST_FEE_CONFIRMATION, fee);
                }
                return;
            }
        }
    }
}
