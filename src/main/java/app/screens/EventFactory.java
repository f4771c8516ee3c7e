/*
 * Builds one wrapper object from a pair of arguments, with the wrapper type fixed per instance by
 * the integer given to the constructor. apply casts its first argument to the command or action
 * type that the chosen wrapper expects and passes the second argument through unchanged.
 * WalletTopUpPresenter, for one, stores an EventFactory(12) as its argumentFactory. The kind must
 * therefore match the command type its caller supplies. A mismatch is not caught at construction
 * and only shows up as a ClassCastException when apply runs.
 */
package app.screens;

import java.util.function.BiFunction;

import app.actions.FormAction;
import app.actions.FormActionType;
import app.actions.ListAction;
import app.actions.ListActionType;
import app.event.BonusAction;
import app.event.BonusEvent;
import app.event.CancelReasonAction;
import app.event.CancelReasonEvent;
import app.event.DismissAction;
import app.event.DismissEvent;
import app.event.OrderScheduleAction;
import app.event.OrderScheduleEvent;
import app.event.PromoAction;
import app.event.PromoEvent;
import app.event.TipsAction;
import app.event.TipsEvent;
import app.event.TripAction;
import app.event.TripActionEvent;
import app.phone.AccountEditCommand;
import app.phone.AccountEvent;
import app.phone.ActionCommand;
import app.phone.CardEntryCommand;
import app.phone.CardEvent;
import app.phone.CardListCommand;
import app.phone.CodeEvent;
import app.phone.CompaniesCommand;
import app.phone.ContactEvent;
import app.phone.DialogCommand;
import app.phone.DialogEvent;
import app.phone.DocumentEvent;
import app.phone.EditEvent;
import app.phone.EmailEvent;
import app.phone.ImageCommand;
import app.phone.InputErrorEvent;
import app.phone.MessageEvent;
import app.phone.NameEvent;
import app.phone.NotificationCommand;
import app.phone.NotificationsCommand;
import app.phone.ImageEvent;
import app.phone.PaymentEvent;
import app.phone.PhoneCodeSearchAction;
import app.phone.PhoneEvent;
import app.phone.ProfileCommand;
import app.phone.ProfilesCommand;
import app.phone.ProgressEvent;
import app.phone.ScreenEvent;
import app.phone.SendCommand;
import app.phone.SessionEvent;
import app.phone.StatusCommand;
import app.phone.SurnameEvent;
import app.phone.TimerCommand;
import app.phone.TimerEvent;
import app.phone.TopUpCommand;
import app.phone.TopUpMethodsCommand;
import app.phone.TransactionCommand;
import app.intents.TransactionEvent;
import app.phone.ValueEvent;
import app.phone.VerificationCodeCommand;
import app.phone.VerificationCommand;
import app.phone.WalletPaymentCommand;

/**
 * Implements the raw BiFunction, so both arguments and the result are plain Objects and nothing is
 * type-checked until the casts inside apply.
 */
public final class EventFactory implements  BiFunction {
    /**
     * Selects the branch in apply and is final, so one instance always builds the same wrapper
     * type. Values 0 to 28 each have their own case, and every other value, including negatives,
     * builds an OrderScheduleEvent.
     */
    public final int kind;

    public EventFactory(int kind) {

        this.kind = kind;
    }

    @Override
    public final Object apply(Object command, Object event) {
        switch (this.kind) {
            case 0: {
                return new EditEvent((SendCommand) command, event);
            }
            case 1: {
                return new DocumentEvent((VerificationCommand) command, event);
            }
            case 2: {
                // Kinds 2 and 16 both take an ImageCommand but produce different wrappers:
                // ImageEvent here and DialogEvent for 16.
                return new ImageEvent((ImageCommand) command, event);
            }
            case 3: {
                return new ContactEvent((CompaniesCommand) command, event);
            }
            case 4: {
                return new EmailEvent((ProfilesCommand) command, event);
            }
            case 5: {
                return new CodeEvent((ProfileCommand) command, event);
            }
            case 6: {
                return new MessageEvent((NotificationCommand) command, event);
            }
            case 7: {
                return new SessionEvent((NotificationsCommand) command, event);
            }
            case 8: {
                return new ProgressEvent((ActionCommand) command, event);
            }
            case 9: {
                return new ValueEvent((VerificationCodeCommand) command, event);
            }
            case 10: {
                return new InputErrorEvent((PhoneCodeSearchAction) command, event);
            }
            case 11: {
                return new NameEvent((TopUpMethodsCommand) command, event);
            }
            case 12: {
                return new AccountEvent((WalletPaymentCommand) command, event);
            }
            case 13: {
                return new SurnameEvent((TopUpCommand) command, event);
            }
            case 14: {
                return new PhoneEvent((StatusCommand) command, event);
            }
            case 15: {
                return new TransactionEvent((TransactionCommand) command, event);
            }
            case 16: {
                return new DialogEvent((ImageCommand) command, event);
            }
            case 17: {
                return new TimerEvent((app.phone.UrlOpenCommand) command, event);
            }
            case 18: {
                return new DismissEvent((DismissAction)  command, event);
            }
          case 19:
                return new TripActionEvent((TripAction) command, event);
            case 20: {
                return new ScreenEvent((CardEntryCommand) command, event);
            }
            case 21: {
                return new PromoEvent((PromoAction) command, event);
            }
            case 22:
                return new BonusEvent((BonusAction)  command, event);
            case 23: {
                return new PaymentEvent((CardListCommand) command, event);
            }
          case 24:
                // Kinds 24 and 28 return ListAction and FormAction objects rather than event
                // wrappers.
                return new ListAction((ListActionType) command, event);
                case 25: {
                    return new CancelReasonEvent((CancelReasonAction)  command, event);
                }
                case 26:
                return new TipsEvent((TipsAction)  command, event);
            case 27: {
                return new CardEvent((AccountEditCommand) command, event);
            }
            case 28: {
                return new FormAction((FormActionType) command, event);
            }

            // Reached for any kind outside 0 to 28, so an unexpected kind still yields an
            // OrderScheduleEvent and fails only if the command is not an OrderScheduleAction.
            default:
               return  new OrderScheduleEvent((OrderScheduleAction) command, event);
        }
    }
}
