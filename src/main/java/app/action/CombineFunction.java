/*
 * Builds a two-argument function whose behaviour is fixed once by the kind given at construction.
 * Most kinds cast the first argument to one command or action type and wrap it, with the second
 * argument as payload, in a new event object. A few kinds do other work: they compare two points
 * or two addresses, combine two payment methods through Resolver, return a constant true, or
 * increment a counter. The casts throw ClassCastException when the arguments do not match the
 * kind's types, so each caller must pair a kind with the right argument types.
 */
package app.action;

import app.api.PaymentMethod2;
import app.event.EnumObjectEvent01;
import app.event.EnumObjectEvent25;
import app.event.EnumObjectEvent27;
import app.event.EnumObjectEvent29;
import app.event.EnumObjectEvent31;
import app.event.MenuAction;
import app.event.PaymentMethodAction;
import app.event.PromoCodeAction;
import app.event.SelectAction;
import app.event.SelectionAction;
import app.message.Address2;
import app.message.Point2;
import app.phone.CardEventAlt;
import app.phone.CardSelectEvent;
import app.phone.ChatCommand;
import app.phone.CodeEntryCommand;
import app.phone.ConfirmEvent;
import app.phone.DateBoundsCommand;
import app.phone.MergeEvent;
import app.phone.OperationsCommand;
import app.phone.PageEvent;
import app.phone.PhoneActionEvent;
import app.phone.PhoneNumbersCommand;
import app.phone.SaveCommand;
import app.phone.SelectEvent;
import app.phone.UrlCommand;
import app.ui.model.AddressEvent;
import app.ui.model.TripScreenCommand;
import app.util3.GeoUtils;
import commands.Command0;
import commands.Command1;
import commands.Command2;
import commands.Command3;
import commands.Command4;
import commands.Command5;
import commands.Command6;
import commands.Command7;
import commands.Command8;
import commands.Command9;
import commands.Event0;
import commands.Event1;
import commands.Event2;
import commands.Event3;
import commands.Event4;
import commands.Event5;
import commands.Event6;
import commands.Event7;
import commands.Event8;
import commands.Event9;
import app.dialog.PayloadEvent;
import app.ui.model.PayloadType;
import action.ActionPayload;
import java.lang.Enum;
import compare.Resolver;

import java.util.Objects;
import java.util.function.BiFunction;

public final class CombineFunction implements BiFunction {
  /**
   * Chooses the branch in apply and never changes. Values outside 0 to 28, negatives included,
   * fall to the default branch.
   */
  public final int kind;

  public CombineFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object type, Object payload) {
    return switch (kind) {
      case 0 -> new ActionPayload((Enum) type, payload);
      // Kinds 1 and 9 return a Boolean, not an event. Kind 9 uses Objects.equals, so two null
      // addresses count as equal and a single null gives false.
      case 1 -> GeoUtils.sameLatLng((Point2) type, (Point2) payload);
      case 2 -> new Event0((Command0) type, payload);
      case 3 -> new Event1((Command1) type, payload);
      case 4 -> new AddressEvent((TripScreenCommand) type, payload);
      case 5 -> new EnumObjectEvent25((SelectAction) type, payload);
      case 6 -> new Event2((Command2) type, payload);
      case 7 -> new Event3((Command3) type, payload);
      case 8 -> Resolver.combine((PaymentMethod2) type, (PaymentMethod2) payload);
      case 9 -> Objects.equals((Address2) type, (Address2) payload);
      case 10 -> new Event4((Command4) type, payload);
      case 11 -> new PayloadEvent((PayloadType) type, payload);
      // The payment screen's actions are the PaymentMethodEvents its presenter reads (EnumObjectEvent27 is that class by another name).
      case 12 -> new app.event.PaymentMethodEvent((PaymentMethodAction) type, payload);
      case 13 -> new Event5((Command5) type, payload);
      case 14 -> new Event6((Command6) type, payload);
      case 15 -> new app.event.MenuEvent((MenuAction) type, payload);
      case 16 -> new Event7((Command7) type, payload);
      case 17 -> new Event8((Command8) type, payload);
      case 18 -> new Event9((Command9) type, payload);
      case 19 -> new EnumObjectEvent31((SelectionAction) type, payload);
      // Ignores both arguments.
      case 20 -> Boolean.TRUE;
      case 21 -> new EnumObjectEvent01((PromoCodeAction) type, payload);
      case 22 -> {
        // counts how often a key was seen
        Long value = (Long) payload;
        // A null payload means no earlier count, so the result is 1L; a payload of 4L gives 5L.
        // The first argument is not read.
        yield value != null ? value+1 : 1L;
      }
      case 23 -> new ConfirmEvent((SaveCommand) type, payload);
      case 24 -> new MergeEvent((CodeEntryCommand) type, payload);
      case 25 -> new CardEventAlt((ChatCommand) type, payload);
      case 26 -> new SelectEvent((UrlCommand) type, payload);
      case 27 -> new PageEvent((OperationsCommand) type, payload);
      case 28 -> new CardSelectEvent((PhoneNumbersCommand) type, payload);
      // Kind 29 and above, and any negative kind, end here, so such a kind throws unless type is a
      // DateBoundsCommand or null.
      default -> new PhoneActionEvent((DateBoundsCommand) type, payload);
    };
  }
}
