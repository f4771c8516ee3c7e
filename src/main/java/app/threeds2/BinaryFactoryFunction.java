/*
 * Two-argument factory that pairs an action or command (first argument) with a payload (second
 * argument) and wraps them in the event or message type chosen by kind. Each case casts the first
 * argument to the action type its message expects, so passing the wrong action type for a kind
 * throws ClassCastException, while the payload is passed through uncast. Kind 9 is the exception:
 * it compares two Place values instead of building a message. ThreeDsComponent hands kind 0 to its
 * Binder together with PageAction values such as EXIT.
 */
package app.threeds2;

import app.ui.model.CouponEvent;
import app.ui.model.ScreenState;
import app.event.PaymentMethodEvent;
import app.ui.model.OrderScreenCommand;
import app.ui.model.RideEvent;
import app.ui.model.ServiceScreenCommand;

import app.event.BackAction;
import app.event.BackEvent;
import app.event.BookAction;
import app.event.EnumObjectEvent16;
import app.event.CalendarAction;
import app.event.CalendarEvent;
import app.event.AddressPickAction;
import app.event.AddressPickEvent;
import app.event.PickupDetailsAction;
import app.event.PickupDetailsEvent;

import java.util.Objects;
import java.util.function.BiFunction;

import app.events.ConfigAction;
import app.events.ConfigStore;
import app.events.ConfigTable;
import app.events.ContextAction;
import app.events.ContextMessage;
import app.events.CurrentUser;
import app.events.EventMessage;
import app.events.FlowAction;
import app.events.FlowMessage;
import app.event.ItemAction;
import app.events.ItemMessage;
import app.events.ListAction;
import app.events.ListMessage;
import app.events.OperationAction;
import app.events.OperationMessage;
import app.events.PageAction;
import app.events.ServiceAction;
import app.events.ServiceMessage;
import app.events.SessionAction;
import app.events.SessionMessage;
import app.events.ChatEvent;
import app.events.TableAction;
import app.events.UserAction;

import app.message.Place;
import app.util3.GeoUtils;

public final class BinaryFactoryFunction implements BiFunction
{
    public final int kind;

    public BinaryFactoryFunction(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object apply(final Object o, final Object o2)
    {
        switch (this.kind) {
            // Any kind without its own case builds an AddressPickEvent. Cases cover 0 to 20, so
            // only negative values or values above 20 end up here, and the first argument must
            // then be an AddressPickAction.
            default: {
                return new AddressPickEvent((AddressPickAction)o, o2);
            }
            // Kinds 19 and 20 build the same PaymentMethodEvent. Both values must stay mapped while any
            // caller uses either one.
            case 20: {
                return new PaymentMethodEvent((ScreenState)o, o2);
            }
            case 19: {
                return new PaymentMethodEvent((ScreenState)o, o2);
            }
            case 18: {
                return new SessionMessage((SessionAction)o, o2);
            }
            case 17: {
                return new CurrentUser((UserAction)o, o2);
            }
            case 16: {
                return new BackEvent((BackAction)o, o2);
            }
            case 15: {
                return new FlowMessage((FlowAction)o, o2);
            }
            case 14: {
                return new ContextMessage((ContextAction)o, o2);
            }
            case 13: {
                return new ItemMessage((ItemAction)o, o2);
            }
            case 12: {
                return new ConfigTable((TableAction)o, o2);
            }
            case 11: {
                return new CalendarEvent((CalendarAction)o, o2);
            }
            case 10: {
                return new RideEvent((ServiceScreenCommand)o, o2);
            }
            case 9: {
                // Returns a Boolean, not a message. Two places are equal only when
                // GeoUtils.sameLatLng accepts their points and their placeIds are equal, where
                // Objects.equals treats two null placeIds as equal and a single null as different.
                // Both arguments must be Place.
                return GeoUtils.sameLatLng(((Place)o).point, ((Place)o2).point) && Objects.equals(((Place)o).placeId, ((Place)o2).placeId);
            }
            case 8: {
                return new ServiceMessage((ServiceAction)o, o2);
            }
            case 7: {
                return new ListMessage((ListAction)o, o2);
            }
            case 6: {
                return new EnumObjectEvent16((BookAction)o, o2);
            }
            case 5: {
                return new CouponEvent((OrderScreenCommand)o, o2);
            }
            case 4: {
                return new ConfigStore((ConfigAction)o, o2);
            }
            case 3: {
                // The fully qualified screenevents.ChatEvent is needed because the imported
                // app.events.ChatEvent is the action type being cast here.
                return new screenevents.ChatEvent((ChatEvent)o, o2);
            }
            case 2: {
                return new PickupDetailsEvent((PickupDetailsAction)o, o2);
            }
            case 1: {
                // Builds the same message type that OperationChooserHandler creates directly for
                // PROCESS_CHOSEN_OPERATION.
                return new OperationMessage((OperationAction)o, o2);
            }
            case 0: {
                // Used by ThreeDsComponent's Binder, so its close-button clicks and other
                // PageAction events arrive as EventMessage values.
                return new EventMessage((PageAction)o, o2);
            }
        }
    }
}
