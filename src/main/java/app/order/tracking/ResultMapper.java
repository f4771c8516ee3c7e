/*
 * A single BiFunction whose behaviour is chosen by the mode fixed in the constructor. Most modes
 * cast the first argument to an action or command type and wrap it with the second argument in an
 * event object. Modes 1, 10 and 11 read a key from a ConfigNode. Modes 4, 22 and 23 compare values
 * and return a Boolean. Mode 22 builds a second mapper in mode 23 to do its per-slot comparison,
 * so those two cases work as a pair.
 */
package app.order.tracking;

import app.event.EnumObjectEvent04;
import app.event.EnumObjectEvent10;
import app.event.EnumObjectEvent13;
import app.event.EnumObjectEvent15;
import app.event.EnumObjectEvent17;
import app.event.EnumObjectEvent19;
import app.event.EnumObjectEvent22;
import app.event.EnumObjectEvent24;
import app.event.EnumObjectEvent26;
import app.event.EnumObjectEvent28;
import app.event.OrderCancelAction;
import app.event.PaymentAction;
import app.event.TripSelectAction;
import app.event.PromoListAction;
import app.event.ReferralAction;
import app.event.StopsAction;
import app.event.DestinationAction;
import app.event.ItemAction;
import app.event.TripSelectAction;
import app.event.WalletAction;

import app.actions.DialogAction;
import app.actions.DialogEvent;
import app.flow.FormAction;
import app.flow.FormEvent;
import actions.NavigationAction;
import app.flow.NavigationEvent;
import app.event.SelectionAction;
import app.flow.SelectionEvent;
import app.event.TipsAction;
import app.event.EnumObjectEvent20;

import config.ConfigException;
import config.ConfigNode;

import app.logging.Logging;

import app.pickup.TimeSlot;

import app.ui.model.PromoCodeCommand;
import app.ui.model.BasicEvent;
import app.ui.model.EstimateCommand;
import app.ui.model.OrderEvent;
import app.ui.model.CancellationCommand;
import app.ui.model.DriverEvent;
import app.ui.model.ExitAction;
import app.ui.model.ExitEvent;
import app.ui.model.PayloadType;
import app.dialog.PayloadEvent;

import app.places.suggest.SavedPlace;

import app.phone.AccountFormCommand;
import app.phone.AvatarEvent;
import app.phone.InstructionCommand;
import app.phone.OperationsCommand;
import app.phone.UrlEvent;
import app.phone.PageEvent;
import app.phone.AccountInfoCommand;
import app.phone.ImageEvent;
import app.phone.IdentityFormCommand;
import app.phone.ErrorEvent;

import app.common.DataType;

import app.util3.CollectionUtils;

import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;

public final class ResultMapper implements BiFunction {
    /**
     * Never changes after construction, so one instance always runs the same case of apply.
     */
    public final int mode;

    public ResultMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Each case does its own casts, so passing argument types that do not fit the mode throws
        // ClassCastException only when apply runs.
        switch (this.mode) {
            case 0:
                return new EnumObjectEvent04((OrderCancelAction) obj, obj2);
            case 1:
                // Reads the key named by obj2 through opt, passing null as its second argument.
                // Modes 10 and 11 call the getters that throw instead.
                return ((ConfigNode) obj).opt((String) obj2, null);
            case 2:
                return new AvatarEvent((AccountFormCommand) obj, obj2);
            case 3:
                return new UrlEvent((InstructionCommand) obj, obj2);
            case 4:
                // Boxes the result of SavedPlace.equals. obj must be non-null, because equals is
                // called on it.
                return Boolean.valueOf(((SavedPlace) obj).equals((SavedPlace) obj2));
            case 5:
                return new EnumObjectEvent28((WalletAction) obj, obj2);
            case 6:
                // Modes 6 and 21 both take a TripSelectAction but build different event types.
                // Modes 5 and 18 do the same with a WalletAction.
                return new EnumObjectEvent13((TripSelectAction) obj, obj2);
            case 7:
                return new BasicEvent((PromoCodeCommand) obj, obj2);
            case 8:
                return new EnumObjectEvent19((StopsAction) obj, obj2);
            case 9:
                return new EnumObjectEvent10((PaymentAction) obj, obj2);
            case 10:
                ConfigNode configNode = (ConfigNode) obj;
                String str = (String) obj2;
                // A ConfigException becomes a logged error and a null result instead of
                // propagating, so callers must check for null. Mode 11 handles a failed getString
                // the same way.
                try {
                    return configNode.getLong(str);
                } catch (ConfigException e) {
                    // The log line carries the node's string form and the key, so the failed
                    // lookup can be identified.
                    Logging.logger.error(DataType.concat("PermanentStorageUtils jsonToLongMapper (", String.valueOf(configNode), ", ", str, "): JSONException"), e);
                    return null;
                }
            case 11:
                ConfigNode configNode2 = (ConfigNode) obj;
                String str2 = (String) obj2;
                try {
                    return configNode2.getString(str2);
                } catch (ConfigException e2) {
                    Logging.logger.error(DataType.concat("PermanentStorageUtils jsonToStringMapper (", String.valueOf(configNode2), ", ", str2, "): JSONException"), e2);
                    return null;
                }
            case 12:
                return new ExitEvent((ExitAction) obj, obj2);
            case 13:
                // Modes 13 and 17 both yield EnumObjectEvent24, built here from a StopsAction and
                // in mode 17 from an ItemAction.
                return new EnumObjectEvent24((app.event.StopsAction) obj, obj2);
            case 14:
                EnumObjectEvent15 promoListEvent = new EnumObjectEvent15((PromoListAction) obj, obj2);
                // Mode 14 is the only case that wraps its event a second time, inside a
                // PayloadEvent tagged PayloadType.CUSTOM.
                return new PayloadEvent(PayloadType.CUSTOM, promoListEvent);
            case 15:
                return new PageEvent((OperationsCommand) obj, obj2);
            case 16:
                return new OrderEvent((EstimateCommand) obj, obj2);
            case 17:
                return new EnumObjectEvent24((ItemAction) obj, obj2);
            case 18:
                return new EnumObjectEvent17((WalletAction) obj, obj2);
            case 19:
                return new ImageEvent((AccountInfoCommand) obj, obj2);
            case 20:
                return new DriverEvent((CancellationCommand) obj, obj2);
            case 21:
                return new EnumObjectEvent26((TripSelectAction) obj, obj2);
            case 22:
                // Unwraps both Optionals to null when empty and hands the slots to
                // nullSafeEquals, using mode 23 for the comparison. The Optionals themselves must
                // not be null.
                return CollectionUtils.nullSafeEquals((TimeSlot) ((Optional) obj).orElse(null), (TimeSlot) ((Optional) obj2).orElse(null), new ResultMapper(23));
            case 23:
                TimeSlot slot = (TimeSlot) obj;
                TimeSlot otherSlot = (TimeSlot) obj2;
                // Compares field by field, each with Objects.equals, so null fields match only
                // null. Both slots must be non-null.
                return Boolean.valueOf(Objects.equals(slot.start, otherSlot.start) && Objects.equals(slot.end, otherSlot.end) && Objects.equals(slot.timeZone, otherSlot.timeZone));
            case 24:
                return new ErrorEvent((IdentityFormCommand) obj, obj2);
            case 25:
                return new NavigationEvent((NavigationAction) obj, obj2);
            case 26:
                return new DialogEvent((DialogAction) obj, obj2);
            case 27:
                return new FormEvent((FormAction) obj, obj2);
            case 28:
                return new SelectionEvent((SelectionAction) obj, obj2);
            default:
                // Every mode not listed above, negatives included, builds a EnumObjectEvent20.
                return new EnumObjectEvent20((TipsAction) obj, obj2);
        }
    }
}
