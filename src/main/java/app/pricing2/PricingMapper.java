/*
 * Turns pricing inputs into observable streams, with the branch chosen by type. Type 0 takes an
 * optional ride. When it is empty it emits PricingStatus.NONE at once; otherwise it requests
 * pricing for the order's address, filters the reply and feeds it through a second PricingMapper
 * of type 1 built on the same store, order and clock. Type 1 passes a complete status through
 * unchanged. For NONE, or a status missing either part, it builds a fallback stream from the
 * store's timer info and the order's info subject.
 */
package app.pricing2;

import com.bumptech.glide.d_2;

import orders.OrderAction;

import operators.Transform;

import java.util.Optional;

import app.api.AddressRequest;
import app.message.Address2;
import app.dispatch9.Dispatcher;
import app.order2.PassengerOrder;
import app.messages.SessionController;
import app.dns2.FunctionAdapter;
import app.holder3.Delegate;

import pricing.PricingStatus;

import chains.ChainedSource;

import single.ObservableFilter;

import subjects.ValueSubject;

import reactive.ActivityObservable;
import reactive.Single;
import reactive.Clock;

import app.session.SessionHolder;

import functions.Callback;

public final class PricingMapper implements Callback {
    /**
     * 0 selects the ride branch; 1 and any other value select the status branch.
     */
    public final int type;

    /**
     * The three shared fields are handed unchanged to the nested type-1 mapper, so both stages see
     * the same session, order and scheduler.
     */
    public final SessionController store;
    public final PassengerOrder profile;
    public final Clock scheduler;


    public PricingMapper(SessionController store, PassengerOrder profile, Clock scheduler, int type) {
        this.type = type;
        this.store = store;
        this.profile = profile;
        this.scheduler = scheduler;
    }

    @Override
    public final Object apply(Object input) {
        switch (type) {
            case 0: {
                Optional ride = (Optional) input;
                final ActivityObservable output;

                // An empty optional never reaches the network: it yields a single NONE status.
                if (!ride.isPresent()) {
                    output = ActivityObservable.of(PricingStatus.NONE);
                } else {
                    SessionController sessionController = this.store;
                    PassengerOrder profile = this.profile;

                    // The request carries only the address from the order's current details, read
                    // at the moment apply runs.
                    Address2 address = profile.getOrderDetails().address;

                    AddressRequest request = new AddressRequest();
                    request.address = address;

                    final Single pricing = sessionController.request(request);

                    // The Single from the request is wrapped in a filter with Dispatcher(14)
                    // before any mapping.
                    final Single badResponses =
                            d_2.q(new ObservableFilter(pricing, new Dispatcher(14), 1));

                    // Chaining into a type-1 PricingMapper means each status that passes the
                    // filter goes through the default branch below.
                    final ActivityObservable goodResponses =
                            d_2.p(new ChainedSource(2, badResponses, new PricingMapper(sessionController, profile, scheduler, 1)));

                    output = goodResponses;
                }

                return output;
            }
            default: {
                PricingStatus tariffStatus = (PricingStatus) input;

                final ActivityObservable output;

                // NONE short-circuits, so the part checks only run for other statuses; a null
                // status would fail on the first check.
                if (tariffStatus == PricingStatus.NONE || (tariffStatus.first == null || tariffStatus.second == null)) {
                    Delegate pricing = this.store.timerInfo;

                    final ActivityObservable items;

                    // Without timer info in the store there is nothing to combine, so the stream
                    // emits only PricingState.EMPTY.
                    if (pricing == null) {
                        items = ActivityObservable.of(PricingState.EMPTY);
                    } else {
                        PassengerOrder profile = this.profile;
                        ValueSubject orderProfile = profile.infoSubject;

                        // Both derived streams read the same info subject, each with its own
                        // FunctionAdapter mapping.
                        final ActivityObservable tariff = d_2.p(new Transform(orderProfile, new FunctionAdapter(9), 3));
                        final ActivityObservable priceType = d_2.p(new Transform(orderProfile, new FunctionAdapter(10), 3));

                        // combineLatest emits once every source has produced a value, then again
                        // on each later value from any of them; results are delivered on the
                        // injected clock.
                        final ActivityObservable combined =
                                ActivityObservable.combineLatest(
                                        orderProfile,
                                        (ActivityObservable) new SessionHolder(pricing, tariff, priceType).source,
                                        new FunctionAdapter(8)::apply)
                                        .observeOn(this.scheduler);

                        items = d_2.p(new Transform(combined, new OrderAction(profile, 3), 3));
                    }

                    // Both the EMPTY path and the combined path end in the same FunctionAdapter(7)
                    // mapping.
                    output = d_2.p(new Transform(items, new FunctionAdapter(7), 3));
                } else {
                    // A complete status is emitted as is, without touching the store.
                    output = ActivityObservable.of(tariffStatus);
                }

                return output;
            }
        }
    }
}
