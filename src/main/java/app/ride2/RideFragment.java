/*
 * Runs the waypoint-editing screen in three steps: createModel builds RideBindings and gives each
 * view presenter a FieldExtractor, buildStreams turns clicks, text and focus changes and list
 * selection into DestinationEvents, and handleEvent applies incoming screen commands to those
 * presenters. The mode field is shared state: handleEvent sets it and RideEventHandler reads it
 * when a toolbar click arrives. accountSource and addressFormatter must be set before waypoint
 * text commands arrive, since they turn waypoints into display text.
 */
package app.ride2;

import app.core.OrderRecord;
import action.ActionPayload;

import app.callbacks.Binder;

import app.dns2.ListPresenter;

import app.event.DestinationAction;

import app.function.CaseFunction;

import app.message.Place;

import app.order.tracking.ResultMapper;

import app.store.WaypointValue;

import app.ui.model.CouponEvent;
import app.ui.model.FocusState;
import app.ui.model.Mode;
import app.ui.model.OrderScreenCommand;

import app.ui6.BaseBindablePresenter;
import app.ui6.BindablePresenter;
import app.ui6.EditablePresenter;
import app.ui6.HeaderField;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;

import app.util3.CollectionUtils;

import util.compare.Position;

import app.base.BaseFragment;

import fw.AddressFormatter;

import app.accounts.AccountSource;

import app.availability.Kind;

import app.context.OrderContext;

import app.streams.Stream2;

import app.rx.operators.CombinedStream;
import transforms.MappedStream;

import app.rx.util.Verify;

import app.lambda.LambdaAdapter;

import reactive.ActivityObservable;
import app.rx.BufferedSource;
import reactive.ActivityObservable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RideFragment extends BaseFragment {

    /**
     * Last mode from command 0; null until then, which RideEventHandler treats as not DELETE.
     */
    public Mode mode;
    public AccountSource accountSource;
    public AddressFormatter addressFormatter;

    public RideFragment(OrderRecord ac) {
        super(ac);
    }

    @Override
    public final BaseBindablePresenter createModel() {
        // Kinds 0–4 select the pickup field, destination field, map selector, icon selector and
        // waypoint list, matching the field each presenter is stored in.
        RideBindings rideBindings = new RideBindings(this);
        rideBindings.pickupField = rideBindings
                .createProperty(new FieldExtractor(0));
        rideBindings.destinationField = rideBindings
                .createProperty(new FieldExtractor(1));
        // map selector
        rideBindings.mapSelector = new SimplePresenter(rideBindings,
                new FieldExtractor(2));
        rideBindings.iconSelector = new SelectPresenter(rideBindings,
                new FieldExtractor(3));
        // waypoint list
        rideBindings.waypointList = new HeaderField(rideBindings,
                new FieldExtractor(4));
        // buildStreams and handleEvent cast presenter to RideBindings and read these five fields.
        return rideBindings;
    }

    @Override
    public final ActivityObservable buildStreams() {
        // Every bound action is wrapped together with its value into a DestinationEvent.
        Binder cb = new Binder(this, (action, value) -> new app.event.DestinationEvent((Enum) action, value));
        RideBindings rb = (RideBindings) presenter;
        cb.bindClick(rb.navigator, DestinationAction.EXIT);
        Stream2 clicks = rb.positionTracker.clicks;
        // This handler maps each toolbar click to a DELETE or CONFIRM event by the mode at click
        // time.
        RideEventHandler eventHandler = new RideEventHandler(this);
        Objects.requireNonNull(clicks);
        // subscribe to event stream
        cb.add(com.bumptech.glide.d_2.p(new MappedStream(clicks, eventHandler, 3)));
        // pickup field
        cb.bindTextChanges(rb.pickupField, DestinationAction.PICKUP_VALUE_CHANGED);
        cb.bindFocusChanges(rb.pickupField, DestinationAction.PICKUP_FOCUS_CHANGED);
        // destination field
        cb.bindTextChanges(rb.destinationField, DestinationAction.DESTINATION_VALUE_CHANGED);
        cb.bindFocusChanges(rb.destinationField, DestinationAction.DESTINATION_FOCUS_CHANGED);
        // choose on map
        cb.bindClick(rb.mapSelector, DestinationAction.SELECT_POINT_ON_MAP);
        // list of waypoints: combine the selected item with its position
        HeaderField waypointList = rb.waypointList;
        Stream2 selectedItems = waypointList.selectedItems;
        Stream2 selectedPositions = waypointList.selectedPositions;
        RideEventHandler waypointHandler = new RideEventHandler(this);
        // Both sources must exist; a null one throws NullPointerException here, the second with
        // the message "other is null".
        Objects.requireNonNull(selectedItems);
        Objects.requireNonNull(selectedPositions, "other is null");
        // waypointHandler's two-argument apply turns an item and its Position into a SELECT_HINT
        // event carrying the current row count.
        LambdaAdapter combiner = new LambdaAdapter(waypointHandler, 11);
        int bufferSize = BufferedSource.BUFFER_SIZE;
        ActivityObservable[] sources = {selectedItems, selectedPositions};
        // A non-positive buffer size is rejected before the combined stream is created.
        Verify.verifyPositive(bufferSize, "bufferSize");

        // subscribe to waypoint stream
        cb.add(com.bumptech.glide.d_2.p(new CombinedStream(sources, combiner, bufferSize, 3)));

        return cb.build();
    }

    @Override
    public final void handleEvent(ActionPayload o) {
        // The payload must be a CouponEvent; its type is read as an OrderScreenCommand, and the
        // type of its value depends on that command.
        ActionPayload event = (CouponEvent) o;
        Enum ao = event.type;
        Object object = event.value;

        RideBindings rb = (RideBindings) presenter;
        OrderContext ctx = context;

        // Text to show; when no branch sets it, it is passed on as null.
        String r = null;
        // Branches go by the command's ordinal, so reordering the OrderScreenCommand constants
        // changes which branch runs.
        switch (((OrderScreenCommand) ao).ordinal()) {
            default: {
                break;
            }
            // Pickup hint by availability kind: ordinal 3 gives the fallback hint, 1 the normal
            // hint, any other ordinal null.
            case 11: {
                EditablePresenter editablePresenter = rb.pickupField;
                switch (((Kind) object).ordinal()) {
                    default: {
                        break;
                    }
                    case 3: {
                        r = texts().pickupFallbackHint();
                        break;
                    }
                    case 1: {
                        r = texts().pickupHint();
                    }
                }
                editablePresenter.setHint(r);
                break;
            }
            // Each waypoint is mapped into a list item, then the selection is reset to Position(0,
            // -1).
            case 10: {
                ArrayList list = CollectionUtils
                        .map((List) object, new CaseFunction(this, 18));
                rb.waypointList.setItems(list);
                rb.waypointList.setSelection(new Position(0, -1));
                break;
            }
            // Destination text from a waypoint value: its place name if present, otherwise the
            // account source's description; a null value sets null text.
            case 9: {
                final EditablePresenter editablePresenter2 = rb.destinationField;
                if (object != null) {
                    WaypointValue pp = (WaypointValue) object;
                    if (pp != null) {
                        Place place = pp.place;
                        if (place != null) {
                            r = place.name;
                        }
                        if (r == null) {
                            r = accountSource.describe(pp).text();
                        }
                    }
                }
                editablePresenter2.setText(r);
                break;
            }
            // Destination text from a waypoint value or a plain string, converted by toText.
            case 8: {
                rb.destinationField.setText(this.toText(object));
                break;
            }
            // Destination field focus: the title follows visible, and focus is requested only when
            // focused is true.
            case 7: {
                FocusState focus2 = (FocusState) object;
                EditablePresenter pickup = rb.destinationField;
                pickup.setTitle(focus2.visible);
                if (focus2.focused) {
                    pickup.requestFocus();
                    break;
                }
                break;
            }
            // Same as command 9, but for the pickup field.
            case 6: {
                final EditablePresenter editablePresenter4 = rb.pickupField;
                if (object != null) {
                    WaypointValue pp2 = (WaypointValue) object;
                    if (pp2 != null) {
                        Place place2 = pp2.place;
                        if (place2 != null) {
                            r = place2.name;
                        }
                        if (r == null) {
                            r = accountSource.describe(pp2).text();
                        }
                    }
                }
                editablePresenter4.setText(r);
                break;
            }
            // Same as command 7, but for the pickup field.
            case 4: {
                FocusState focus = (FocusState) object;
                EditablePresenter pickup = rb.pickupField;
                pickup.setTitle(focus.visible);
                if (focus.focused) {
                    pickup.requestFocus();
                    break;
                }
                break;
            }
            // Same as command 8, but for the pickup field.
            case 5: {
                rb.pickupField.setText(this.toText(object));
                break;
            }
            // A null flag throws NullPointerException before the clock's title property is
            // updated.
            case 3: {
                final BindablePresenter positionTracker = rb.clock;
                final Boolean f6 = (Boolean) object;
                Objects.requireNonNull(f6);
                positionTracker.titleProperty.update(f6);
                break;
            }
            // Same as command 3, but for the toolbar action presenter's title property.
            case 2: {
                final BindablePresenter positionTracker2 = rb.positionTracker;
                final Boolean f7 = (Boolean) object;
                Objects.requireNonNull(f7);
                positionTracker2.titleProperty.update(f7);
                break;
            }
            // true shows the CROSS icon with the close label, false the ARROW_LEFT icon with the
            // back label; a null value throws when unboxed.
            case 1: {
                final boolean booleanValue = (Boolean) object;
                session.NavigationPresenter navigator = rb.navigator;
                navigator.setIcon(iconProvider.icon(booleanValue ? "CROSS" : "ARROW_LEFT"));
                String s2;
                if (booleanValue) {
                    s2 = ctx.strings()
                            .closeLabel();
                } else {
                    s2 = ctx.strings()
                            .backLabel();
                }
                rb.navigator.setContentDescription(s2);
                break;
            }
            // Stores the mode for RideEventHandler, then picks the toolbar title: ordinal 1 gives
            // the delete title, 0 the edit title, any other none, which also hides the button.
            case 0: {
                this.mode = (Mode) object;
                switch (this.mode.ordinal()) {
                    default: {
                        break;
                    }
                    case 1:
                        r = ctx.strings()
                                .deleteTitle();
                        break;
                    case 0:
                        r = ctx.strings()
                                .editTitle();
                }

                rb.positionTracker.setText(r);
                rb.positionTracker.setVisible(r != null);
                break;
            }
        }
    }

    /**
     * Display text for a waypoint: null stays null, a WaypointValue is formatted by
     * addressFormatter, a String is returned as is, and any other type throws
     * IllegalArgumentException.
     */
    public final String toText(Object object) {
        if (object == null) {
            return null;
        }
        if (object instanceof WaypointValue) {
            return this.addressFormatter.formatItemAddress((WaypointValue) object).text();
        }
        if (object instanceof String) {
            return (String) object;
        }
        throw new IllegalArgumentException("Wrong type of value for waypoint");
    }
}
