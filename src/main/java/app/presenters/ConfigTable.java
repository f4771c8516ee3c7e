package app.presenters;

import app.event.AddressPickEvent;
import app.consent.ConsentEvent;
import app.consent.ConsentStep;
import app.event.CalendarAction;
import app.event.EnumObjectEvent10;
import app.event.EnumObjectEvent15;
import app.event.EnumObjectEvent18;
import app.event.EnumObjectEvent19;
import app.event.EnumObjectEvent25;
import app.event.EnumObjectEvent01;
import app.event.MenuEvent;
import app.ui.model.MenuCommand;
import app.event.OrderScheduleAction;
import app.event.PaymentAction;
import app.event.PromoCodeAction;
import app.event.SelectAction;
import app.event.WalletAction;
import app.order.intents.OrderIntent;
import app.order.intents.OrderIntentType;
import app.schedule.ScheduleEvent;
import mainevents.MainScreenEvent;
import app.event.ScreenEvent;

import java.util.function.BiFunction;

/**
 * A screen's action factory: wraps the view's action type (cast to the screen's enum) and its data
 * into the event the screen's presenter handles. The kind names the screen.
 */
public final class ConfigTable implements BiFunction {
  public final int kind;

  public ConfigTable(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object type, Object data) {
    return switch (kind) {
      case 0 -> new ConsentEvent((ConsentStep) type, data);
      case 2 -> new MainScreenEvent((ScreenEvent) type, data);
      // The onboarding presenter's commands to its step (OnboardingStepPresenter.handleEvent).
      case 3 -> new app.ui.model.OnboardingEvent((app.ui.model.OnboardingCommand) type, data);
      case 4 -> new OrderIntent((OrderIntentType) type, data);
      // The pickup-time screen's commands to its view (FlowHandler 7).
      case 5 -> new app.ui.model.BookingEvent((app.ui.model.TimePickerCommand) type, data);
      // The preorder-created screen's command (SHOW_PREORDER_INFO) is the PlacesEvent its presenter (TicketDetailPresenter
      // kind 1) reads.
      case 6 -> type instanceof app.ui.model.PreorderCommand ? new app.ui.model.PlacesEvent((Enum) type, data)
          : new EnumObjectEvent18((CalendarAction) type, data);
      // The trip-complete screen's commands, as EventBiFactory 7 wraps them.
      case 7 -> new app.phone.WalletEvent((app.phone.PaymentStatusCommand) type, data);
      // The order details presenter's commands to its view (ScreenAction, PlaceSearchCommand) and its view's actions.
      case 9 -> new AddressPickEvent((Enum) type, data);
      // The coupon-picking screen's commands to its view (CouponAction, CouponCommand: SHOW_COUPONS, SHOW_COUPON_ADDING).
      case 10 -> new EnumObjectEvent15((Enum) type, data);
      // The map pickers' commands to their view (ScreenCommand) are the view's MapEvents; the
      // availability is the view's Availability of the same name.
      // Both screens' events are EnumObjectEvent25s, as their view (ScreenFeature kind 0) sends them.
      case 11, 12 -> type instanceof app.view.ScreenCommand ? mapEvent(type, data)
          : new EnumObjectEvent25((SelectAction) type, data);
      case 13 -> new MenuEvent((MenuCommand) type, data);
      // The coupon top-up presenter's commands to its view (WalletCommand).
      case 14 -> new EnumObjectEvent01((Enum) type, data);
      case 15 -> new app.phone.ChatEvent((app.phone.TransactionsCommand) type, data);
      // The trip total screen: its view's actions (PaymentAction), and its controller's commands to the view.
      case 16 -> type instanceof PaymentAction ? new EnumObjectEvent10((PaymentAction) type, data) : tripstate.PaymentScreenUpdate.of((Enum) type, data);
      case 17 -> new EnumObjectEvent19((WalletAction) type, data);
      // The order confirmation: its view's actions (OrderScheduleAction), and its commands to the view
      // (TicketDetailPresenter kind 0's events, which the controller names UiEvent and PickupIntent).
      case 24 -> type instanceof OrderScheduleAction ? new ScheduleEvent((OrderScheduleAction) type, data) : ticketEvent((Enum) type, data);
      default -> throw new IllegalArgumentException("Unknown kind " + kind);
    };
  }

  private static action.ActionPayload ticketEvent(Enum type, Object data) {
    switch (type.name()) {
      case "SHOW_CURRENT_ITEM": return new ticket.TicketDetailEvent(ticket.TicketDetailEventType.SHOW_ADDRESS, data);
      case "SHOW_SERVICE_AVAILABILITY": return new ticket.TicketDetailEvent(ticket.TicketDetailEventType.SHOW_SERVICE_AVAILABILITY,
          data == app.availability.Kind.AVAILABLE || data == app.availability.Kind.AVAILABLE_ONLY_THIRD_PARTY ? coverage.ServiceAvailability.AVAILABLE
              : data == app.availability.Kind.NOT_AVAILABLE ? coverage.ServiceAvailability.UNAVAILABLE : coverage.ServiceAvailability.UNKNOWN);
      case "SET_POINT_STATE": return new ticket.TicketDetailEvent(ticket.TicketDetailEventType.SHOW_POINT_INFO, data);
      case "ALLOW_CONFIRM": return new ticket.TicketDetailEvent(ticket.TicketDetailEventType.SET_BUTTON_ENABLED, data);
      case "SHOW_COST": return new ticket.TicketDetailEvent(ticket.TicketDetailEventType.SHOW_PRICE, data);
      case "SHOW_ORDER_CREATING":
      case "SHOW_PROGRESS": return new ticket.TicketDetailEvent(ticket.TicketDetailEventType.SHOW_LOADING, data);
      // Whether the price leaves the tolls out: the warning line under the route (shown when true).
      case "NOTIFY_TOLLS_NOT_INCLUDED": return new ticket.TicketDetailEvent(ticket.TicketDetailEventType.SHOW_REPEAT_LABEL, data);
      // The booked local time falls in a clock change's gap: the dialog whose button (TicketDialogAction 4) asks a new time.
      case "SHOW_NON_EXISTENT_PICKUP_TIME": return new ticket.TicketDetailEvent(ticket.TicketDetailEventType.SHOW_CONTACT_DIALOG, data);
      default: return new app.ui.model.PickupIntentData(type, data);
    }
  }

  private static app.ui.model.MapEvent mapEvent(Object type, Object data) {
    return new app.ui.model.MapEvent(app.ui.model.MapEventType.valueOf(((Enum) type).name()),
        data instanceof app.availability.Kind ? availability((app.availability.Kind) data) : data);
  }

  private static app.availability.Availability availability(app.availability.Kind kind) {
    switch (kind) {
      case AVAILABLE: return app.availability.Availability.AVAILABLE;
      case NOT_AVAILABLE: return app.availability.Availability.NO_SERVICE;
      case AVAILABLE_ONLY_THIRD_PARTY: return app.availability.Availability.THIRD_PARTY;
      default: return app.availability.Availability.UNKNOWN;
    }
  }
}
