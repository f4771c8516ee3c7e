/*
 * Implements four functional interfaces in one class, with kind choosing the behaviour of each
 * method. apply(Object) extracts or builds values: card gateway lists, ride details and fees,
 * location-field entries and pass-through field events. apply(Object, Object) combines two
 * Booleans, and test filters FieldEvents by type or by their Boolean value.
 */
package app.callbacks;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import app.api.ApiDetails;
import app.api.ApiFee;
import app.api.Provider;
import app.util3.MapEntry;
import app.event.Event;
import app.events.FieldEvent;
import app.ui.fragment.WrappedFragment;
import functions.BiFunction;
import functions.Callback;
import functions.Predicate;
import app.payment2.MerchantGateways;
import app.inputs.FieldEventType;
import app.location.LocationField;
import app.mapping.ValueMapper;
import network.settings.Ride;
import app.streamops.ValueFlattener;

public final class SwitchedMapper implements Callback, BiFunction, Predicate, app.presenters.DualFunction {

    /**
     * Shared by all three methods; a kind missing from a given switch, such as 7 in apply(Object),
     * takes that switch's default.
     */
    public final int kind;

    public SwitchedMapper(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0:
                {
                    Map methods = ((MerchantGateways) obj).gatewaysByType;
                    Map byCard;
                    List list;
                    // A null gatewaysByType or a missing BY_CARD entry gives Optional.empty();
                    // otherwise every value of the card map is flattened, mapped and collected
                    // into one list.
                    if (methods != null && (byCard = (Map) methods.get(Provider.BY_CARD)) != null) {
                        list = (List) byCard.values().stream().flatMap(new ValueFlattener(27)).map(new ValueMapper(23))
                                .collect(Collectors.toList());
                    } else {
                        list = null;
                    }
                    return Optional.ofNullable(list);
                }

            case 1:
                // Kinds 1 and 2 read the WrappedFragment's a field as a Ride; a null details or
                // fee gives Optional.empty().
                return Optional.ofNullable((ApiDetails) ((Ride) ((WrappedFragment) obj).a).details);

            case 2:
                return Optional.ofNullable((ApiFee) ((Ride) ((WrappedFragment) obj).a).fee);

            case 3:
                // Kinds 3 and 21 let through only entries whose value is non-null.
                return ((MapEntry) obj).value != null;

            case 5:
                {
                    LocationField field = (LocationField) obj;
                    // Pairs the field with an empty-string key, while kinds 8, 20 and 25 use the
                    // event's or input's text as the key.
                    return new MapEntry("", field);
                }

            case 6:
                // Kinds 6, 9, 13, 18, 22 and 26 return the input unchanged; the casts throw
                // ClassCastException for anything that is not a FieldEvent.
                return (FieldEvent) (Event) obj;

            case 8:
                {
                    FieldEvent event = (FieldEvent) obj;
                    return new MapEntry((String) event.value, LocationField.DESTINATION);
                }

            case 9:
                return (FieldEvent) (Event) obj;

            case 12:
                return LocationField.DESTINATION;

            case 13:
                return (FieldEvent) (Event) obj;

            case 17:
                return LocationField.PICKUP;

            case 18:
                return (FieldEvent) (Event) obj;

            case 20:
                {
                    FieldEvent event = (FieldEvent) obj;
                    return new MapEntry((String) event.value, LocationField.PICKUP);
                }

            case 21:
                return ((MapEntry) obj).value != null;

            case 22:
                return (FieldEvent) (Event) obj;

            case 24:
                return (String) ((FieldEvent) obj).value;

            case 25:
                {
                    String text = (String) obj;
                    return new MapEntry(text, LocationField.DESTINATION);
                }

            case 26:
                return (FieldEvent) (Event) obj;

            default:
                {
                    // The cast rejects any input that is not a FieldEvent, and the event is then
                    // ignored: every such kind returns DESTINATION.
                    FieldEvent event = (FieldEvent) obj;
                    return LocationField.DESTINATION;
                }
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        int kind = this.kind;
        Boolean bool1 = (Boolean) obj;
        Boolean bool2 = (Boolean) obj2;
        // Unboxing makes a null argument throw NullPointerException. Kind 4 is implication: (true,
        // false) gives false, and (false, false), (false, true) and (true, true) give true; every
        // other kind is a logical AND.
        switch (kind) {
            case 4:
                return !bool1 || bool2;
            default:
                return bool1 && bool2;
        }
    }

    @Override
    public boolean test(Object obj) {
        int kind = this.kind;
        FieldEvent event = (FieldEvent) obj;
        switch (kind) {
            case 7:
                return event.type == FieldEventType.DESTINATION_VALUE_CHANGED;
            case 10:
                return event.type == FieldEventType.DESTINATION_FOCUS_CHANGED;
            case 11:
                // Kinds 11 and 16 and the default require event.value to be a non-null Boolean and
                // pass only on true; a non-Boolean value throws ClassCastException.
                return (Boolean) event.value;
            case 15:
                return event.type == FieldEventType.PICKUP_FOCUS_CHANGED;
            case 16:
                return (Boolean) event.value;
            case 19:
                return event.type == FieldEventType.PICKUP_VALUE_CHANGED;
            case 23:
                return event.type == FieldEventType.DESTINATION_VALUE_CHANGED;
            case 27:
                return event.type == FieldEventType.DESTINATION_FOCUS_CHANGED;
            default:
                return (Boolean) event.value;
        }
    }
}
