/*
 * A StateNode with two behaviours fixed by its constructor. The four-argument constructor sets
 * mode 0, builds a timestamps service and calls init. Its value input joins the state machine's
 * value subject with an upstream node's values, and its state input joins the two state streams.
 * In mode 0, buildStream turns a TimeSlot into a timestamps request and reports REQUESTING, then
 * OK, EMPTY or FAILED. The no-argument constructor sets mode 1, which tracks a pickup waypoint's
 * location, admits an input only when the location changed, and looks up region info for it.
 */
package app.order.state;

import api.TimestampsRequest;
import app.callbacks.PaymentStepFunction;
import app.component.ServiceComponent;
import app.delegate.DelegatingHandler;
import app.di.AppComponent;
import util.compare.Dispatcher;
import app.fare2.RideUtils;
import app.flow.StreamSource;
import app.holder4.MultiHolder;
import logging.Logger2;
import app.mappers.ResponseMapper;
import app.message.Location2;
import app.message.Waypoint;
import app.messages.HandlerRegistry;
import app.pickup.TimeSlot;
import app.region.RegionInfoSource;
import app.state.StateMachine;
import app.state2.PresenterStateTask;
import app.state2.RegionInfoHandler;
import app.sync2.CallbackDispatcher;
import app.tasks.FunctionAdapter;
import app.text.TextJoiner;
import app.threeds.util.MultiHelper;
import app.timestamps.TimestampsRepository;
import app.ui.pickup.PickupWaypointState;
import app.util3.GeoUtils;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Optional;
import java.util.TimeZone;
import reactive.Single;

public final class TimestampsStateNode extends StateNode {
    public final int mode;
    public Object selectedTariff;
    public Object service;

    public TimestampsStateNode() {
        this.mode = 1;
    }

    @Override // app.order.state.StateNode
    public boolean accepts(Object obj) {
        switch (this.mode) {
            case 1:
                // A null state, or one without an address location, is admitted so that
                // buildStream can clear the stored location.
                PickupWaypointState pickupWaypointState = (PickupWaypointState) obj;
                boolean z = true;
                if (pickupWaypointState != null) {
                    Waypoint waypoint = pickupWaypointState.address;
                    if (waypoint != null && waypoint.location != null) {
                        // selectedTariff holds the last location stored by buildStream in mode 1,
                        // and an input at the same location is dropped.
                        z = !GeoUtils.sameLocation(pickupWaypointState.address.location, (Location2) this.selectedTariff, false);
                    }
                }
                return z;
            default:
                return super.accepts(obj);
        }
    }

    public TimestampsStateNode(StateMachine stateMachine, StreamSource streamSource, PageHost pageHost, AppComponent appComponent) {
        this.mode = 0;
        this.selectedTariff = Logger2.of(TimestampsStateNode.class);
        ServiceComponent serviceComponent = appComponent.locationStore.component;
        HandlerRegistry handlerRegistry = (HandlerRegistry) serviceComponent.coreProvider.get();
        TimestampsRepository timestampsRepository = new TimestampsRepository(handlerRegistry);
        Dispatcher dispatcher = (Dispatcher) serviceComponent.dispatcherProvider.get();
        MultiHolder multiHolder = new MultiHolder(3, timestampsRepository, dispatcher);
        // The repository sits as the first element of the MultiHolder wrapped here, which is where
        // buildStream reads it from.
        this.service = new DelegatingHandler(multiHolder, 0);
        // Each pair of streams is joined through w50.l.e with a FunctionAdapter, and pageHost
        // becomes the listener for value and state notices.
        init(w50.l.e(stateMachine.valueSubject, streamSource.getValueStream(), new app.dns2.FunctionAdapter(28)::apply), w50.l.e(stateMachine.statesStream, streamSource.getStatesStream(), new app.dns2.FunctionAdapter(21)::apply), pageHost);
    }

    @Override // app.order.state.StateNode
    public final w50.l buildStream(Object obj) {
        switch (this.mode) {
            case 0:
                TimeSlot slot = (TimeSlot) obj;
                Long l = slot.start;
                Long l2 = slot.end;
                String str = slot.timeZone;
                // If any slot field is missing, no request is made: the result is an empty
                // optional and the state is reported as null.
                if (l == null || l2 == null || str == null) {
                    return w50.l.u(Optional.empty()).l(new TimestampsStateReporter(this, 1));
                }
                // A start of 0 also skips the request, and the result is a single slot from 0 to
                // the same end and zone, reported OK.
                if (l.longValue() == 0) {
                    return w50.l.u(Optional.of(Collections.singletonList(new TimeSlot(0L, l2, str)))).l(new TimestampsStateReporter(this, 2));
                }
                long j = slot.start;
                MultiHelper helper = new MultiHelper(3);
                Calendar date = Calendar.getInstance(TimeZone.getTimeZone(str));
                date.setTimeInMillis(j);
                // The Calendar month is 0-based, hence the addition. The fields are read in
                // slot.timeZone.
                String year = MultiHelper.padZeros(helper, date.get(Calendar.YEAR), 4);
                String month = MultiHelper.padZeros(helper, date.get(Calendar.MONTH) + 1L, 2);
                String day = MultiHelper.padZeros(helper, date.get(Calendar.DAY_OF_MONTH), 2);
                String hours = MultiHelper.padZeros(helper, date.get(Calendar.HOUR_OF_DAY), 2);
                String minutes = MultiHelper.padZeros(helper, date.get(Calendar.MINUTE), 2);
                String seconds = MultiHelper.padZeros(helper, date.get(Calendar.SECOND), 2);
                // The millisecond part comes straight from the epoch value. For example, j % 1000
                // = 7 with width 3 is passed to padZeros for the last field.
                String millis = MultiHelper.padZeros(helper, j % 1000L, 3);
                StringBuilder builder = new StringBuilder();
                builder.append(year);
                builder.append("-");
                builder.append(month);
                builder.append("-");
                builder.append(day);
                // The pieces go in the order year-month-day, "T", hours:minutes, then
                // :seconds.millis. This gives a local date-time text with no offset, since the
                // zone travels separately in request.timeZone.
                TextJoiner.appendAll(builder, "T", hours, ":", minutes);
                String m = RideUtils.appendAndBuild(builder, ":", seconds, ".", millis);
                // This unwrapping works only for instances built by the four-argument constructor,
                // which placed the repository there.
                TimestampsRepository repository = (TimestampsRepository) ((MultiHolder) ((DelegatingHandler) this.service).target).first;
                TimestampsRequest request = new TimestampsRequest();
                request.date = m;
                request.timeZone = str;
                Single single = repository.registry.api.requestTimestamps(request);
                Single mapped = com.bumptech.glide.d_2.q(new singles.SingleMapper(single, new FunctionAdapter(15), 1));
                // This stream yields one empty optional, with a task that reports
                // STATE_TIMESTAMPS_REQUESTING, and it is passed to w50.l.g ahead of the request's
                // result.
                w50.l requesting = w50.l.u(Optional.empty()).l(new TimestampsStateReporter(this, 3));
                // The response is mapped in two steps, the second with the original slot at hand,
                // and PaymentStepFunction then receives the node, the formatted date and the slot.
                Single converted = com.bumptech.glide.d_2.q(new singles.SingleMapper(mapped, new CallbackDispatcher(slot, 21), 1));
                Single handled = com.bumptech.glide.d_2.q(new f60.x_2(converted, new PaymentStepFunction(this, m, slot, 5), null, 1));
                // TimestampsResultHandler serves twice: as the success handler that reports OK or
                // EMPTY, and as the error mapper that yields FAILED.
                w50.l result = com.bumptech.glide.d_2.q(new k60.e_2(handled, new TimestampsResultHandler(this), 0)).m();
                return w50.l.g(requesting, com.bumptech.glide.d_2.p(new j60.h0_2(result, new TimestampsResultHandler(this), 4)));
            default:
                PickupWaypointState pickupWaypointState = (PickupWaypointState) obj;
                if (pickupWaypointState != null && pickupWaypointState.address != null && pickupWaypointState.address.location != null) {
                    // The new location is stored before the lookup, so accepts compares later
                    // inputs against it.
                    this.selectedTariff = pickupWaypointState.address.location;
                    w50.l loading = w50.l.u(Optional.empty()).l(new PresenterStateTask(this, 1));
                    // In this mode, service is read as a RegionInfoSource and queried for the
                    // stored location, and the loading stream is passed to w50.l.g ahead of the
                    // lookup result.
                    Single region = ((RegionInfoSource) this.service).observeItem((Location2) this.selectedTariff);
                    Single mappedRegion = com.bumptech.glide.d_2.q(new singles.SingleMapper(region, new ResponseMapper(11), 1));
                    w50.l regionResult = com.bumptech.glide.d_2.q(new k60.e_2(mappedRegion, new RegionInfoHandler(this), 0)).m();
                    return w50.l.g(loading, com.bumptech.glide.d_2.p(new j60.h0_2(regionResult, new RegionInfoHandler(this), 4)));
                }
                // Without a location, the stored one is forgotten, so the next input that has a
                // location always passes accepts.
                this.selectedTariff = null;
                return w50.l.u(Optional.empty()).l(new PresenterStateTask(this, 0));
        }
    }
}
