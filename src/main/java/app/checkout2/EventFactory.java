/*
 * Builds preset objects chosen by a fixed integer code, mostly UI events that pair an action
 * constant with a null or Boolean argument. The code is stored once in the constructor and read on
 * every get(), so one instance always takes the same branch. Besides events, some branches return
 * fresh helpers, an empty list, a generated AES key or null. Because the class implements raw
 * Supplier, callers get Object back and must cast to the type that their code produces.
 */
package app.checkout2;

import app.event.OrderAction;
import app.event.OrderCancelAction;
import app.event.OrderCancelEvent;
import app.event.OrderEvent;
import app.event.OrderFlowAction;
import app.event.OrderFlowEvent;
import app.event.OrderScheduleAction;
import app.event.OrderScheduleEvent;
import app.event.ReferralAction;
import app.event.ReferralEvent;
import app.event.WalletAction;
import app.event.WalletEvent;
import app.ui3.ProductFactory;

import app.sources.ImageSource;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Optional;
import java.util.function.Supplier;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import app.call.CallAction;
import app.dialog.CallEvent;
import app.dialog.CallWarningAction;
import app.dialog.CallWarningEvent;
import app.dialog.CardAction;
import app.phone.CardEvent;
import app.ui.model.ExitAction;
import app.ui.model.ExitEvent;
import app.account.LogoutAction;
import app.dialog.LogoutEvent;
import app.ui.model.PayloadType;
import app.dialog.PayloadEvent;

import reactive.Single;

import app.dispatch11.CacheRepository;

// Supplies one preset value, chosen by kind, each time get() is called.
public final class EventFactory implements Supplier {
    /**
     * Selects the branch in get(); it is final, so it cannot change after construction, and it is
     * public so callers can read which value this supplier produces.
     */
    public final int kind;

    public EventFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Codes 0 to 28 each have their own case; any other int, including negatives, falls to the
        // default branch.
        switch (kind) {
            case 0:
                return new OrderScheduleEvent(app.event.OrderScheduleAction.CANCEL_CONFIRMED, null);
            case 1:
                // Cases 1 and 2 send the same action and differ only in the Boolean argument, TRUE
                // here and FALSE in case 2.
                return new OrderScheduleEvent(app.event.OrderScheduleAction.PICK_NEW_OR_OLD_TIME, Boolean.TRUE);
            case 2:
                return new OrderScheduleEvent(app.event.OrderScheduleAction.PICK_NEW_OR_OLD_TIME, Boolean.FALSE);
            case 3:
                return new OrderScheduleEvent(app.event.OrderScheduleAction.UPDATE_PRICE, null);
            case 4:
                return new OrderScheduleEvent(app.event.OrderScheduleAction.PICKUP_TIME, null);
            case 5:
                return new OrderCancelEvent(app.event.OrderCancelAction.REMOVE_RECENT_ORDER, null);
            case 6:
                return new ProductFactory();
            case 7:
                return new CallEvent(CallAction.CONFIRM_CALL, null);
            case 8:
                return new ExitEvent(ExitAction.EXIT, null);
            case 9:
                // Custom payloads wrap a referral event, so the outer event carries the type and
                // the inner event carries the action.
                return new PayloadEvent(PayloadType.CUSTOM, new ReferralEvent(ReferralAction.REFERRAL_STATUS_CONFIRMED, null));
            case 10:
                return new PayloadEvent(PayloadType.CUSTOM, new ReferralEvent(ReferralAction.CONFIRM_DELETE_ACCOUNT, null));
            case 11:
                return new PayloadEvent(PayloadType.CUSTOM, new ReferralEvent(ReferralAction.REFERRAL_STATUS_CONFIRMED, null));
            case 12:
                return com.bumptech.glide.d_2.o(ImageSource.DEFAULT);
            case 13:
                return new WalletEvent(WalletAction.SHOW_MORE_MERCHANTS, null);
            case 14:
                return new WalletEvent(WalletAction.CLOSE_WALLET_PAYMENT_PROCESSING_DIALOG, null);
            case 15:
                return Single.e(Optional.empty());
            case 16:
                return new CacheRepository();
            case 17:
                // A new empty raw list is made on each call, so separate callers never share or
                // see each other's additions.
                return new ArrayList();
            case 18:
                return new LogoutEvent(LogoutAction.EXIT, null);
            case 19:
                return new LogoutEvent(LogoutAction.LOGOUT_ACCOUNT, null);
            case 20:
                return new OrderEvent(app.event.ScreenEvent.ACCEPT_LOCATION_POLICY, null);
            case 21:
                // Code 21 yields null, so anything calling get() on such an instance must accept a
                // null result.
                return null;
            case 22:
                return new CardEvent(CardAction.SHOW_APP_SETTINGS, null);
            case 23:
                return new CardEvent(CardAction.PENDING_CARD_AGREED, null);
            case 24:
                return new CardEvent(CardAction.EXIT, null);
            case 25:
                return new CallWarningEvent(CallWarningAction.CALL_WARNING_ACCEPTED, null);
            case 26:
                try {
                    // Each call builds a new generator and returns a different 128-bit AES key, so
                    // two calls with code 26 never give the same key object.
                    final KeyGenerator keyGen = KeyGenerator.getInstance("AES");
                    keyGen.init(128);
                    final SecretKey key = keyGen.generateKey();
                    return key;
                } catch (final NoSuchAlgorithmException cause) {
                    // The checked NoSuchAlgorithmException is wrapped in an unchecked exception
                    // because Supplier.get() cannot declare checked exceptions.
                    throw new RuntimeException("Crypto service initialization error", cause);
                }
            case 27:
                return new OrderFlowEvent(OrderFlowAction.ADD_STOP, null);
            case 28:
                return new OrderFlowEvent(OrderFlowAction.ADD_CARD_AND_CONFIRM_ORDER, null);
            // Also reached by any code above 28, such as 29 or 100, which all return
            // FINISH_INTERNAL.
            default:
                return new OrderFlowEvent(OrderFlowAction.FINISH_INTERNAL, null);
        }
    }
}
