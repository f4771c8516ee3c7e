/*
 * Builds a screen event or compares two orders, depending on an int kind fixed at construction.
 * Kinds 0 through 25 cast the first argument to the command type that kind expects and wrap it
 * with the second argument, which is passed on unchanged. Kinds 26 through 28 treat both arguments
 * as OrderRecord and return a comparison result, so one instance can serve as an order sort key.
 * Any other kind builds an EnumObjectEvent09 from an OrderFlowAction.
 */
package app.presenters;

import app.dialog.CallWarningAction;
import app.dialog.CallWarningEvent;
import app.dialog.CardAction;
import app.phone.CardEvent;
import app.account.FeedbackAction;
import app.account.FeedbackEvent;
import app.account.LogoutAction;
import app.dialog.LogoutEvent;
import app.event.ReferralAction;
import app.event.ReferralEvent;
import app.ui.model.AddressCommand;
import app.ui.model.AddressViewEvent;
import app.ui.model.BalanceCommand;
import app.ui.model.BalanceViewEvent;
import app.ui.model.HistoryCommand;
import app.ui.model.HistoryViewEvent;
import app.ui.model.MenuCommand;
import app.ui.model.MenuViewEvent;
import app.ui.model.NewsCommand;
import app.ui.model.NewsViewEvent;
import app.ui.model.PaymentCommand;
import app.ui.model.PaymentEvent;
import app.ui.model.PlacesCommand;
import app.ui.model.PlacesEvent;
import app.ui.model.PointCommand;
import app.phone.ProfileCommand;
import app.ui.model.ProfileViewEvent;
import app.ui.model.PromoCommand;
import app.ui.model.PromoViewEvent;
import app.ui.model.RatingCommand;
import app.ui.model.RatingViewEvent;
import app.ui.model.SettingsCommand;
import app.ui.model.SettingsViewEvent;
import app.ui.model.SplashCommand;
import app.ui.model.SplashViewEvent;
import app.ui.model.SupportCommand;
import app.ui.model.SupportViewEvent;
import app.ui.model.TariffCommand;
import app.ui.model.TariffEvent;
import app.api.TransactionTypes;
import app.ui.model.TripCommand;
import app.ui.model.TripEvent;
import app.orders.OrderRecord;
import app.phone.TransactionsCommand;
import app.phone.ChatEvent;
import app.phone.PaymentStatusCommand;
import app.phone.WalletEvent;
import app.event.PlacesAction;
import app.event.EnumObjectEvent30;
import app.event.EnumObjectEvent03;
import app.event.EnumObjectEvent09;
import app.event.OrderFlowAction;
import app.event.ScreenEvent;

import java.util.function.BiFunction;

/**
 * Raw BiFunction, so every result comes back as Object: an event instance for the building kinds,
 * a boxed Integer for the comparing kinds.
 */
public final class EventBiFactory implements BiFunction {

    /**
     * Never range-checked; values outside 0..28, negatives included, reach the fallback after the
     * switch.
     */
    public final int kind;

    public EventBiFactory(int kind) {
        this.kind = kind;
    }

    /**
     * A first argument of the wrong type for the kind fails at the cast with ClassCastException
     * before any object is built; the data argument is never inspected.
     */
    @Override
    public final Object apply(Object action, Object data) {
        switch (kind) {
            case 0:
                return new SplashViewEvent((SplashCommand) action, data);
            case 1:
                return new HistoryViewEvent((HistoryCommand) action, data);
            case 2:
                return new ProfileViewEvent((ProfileCommand) action, data);
            case 3:
                return new RatingViewEvent((RatingCommand) action, data);
            case 4:
                return new SupportViewEvent((SupportCommand) action, data);
            case 5:
                return new TripEvent((TripCommand) action, data);
            case 6:
                return new PlacesEvent((PlacesCommand) action, data);
            case 7:
                return new WalletEvent((PaymentStatusCommand) action, data);
            case 8:
                return new MenuViewEvent((MenuCommand) action, data);
            case 9:
                return new NewsViewEvent((NewsCommand) action, data);
            case 10:
                return new BalanceViewEvent((BalanceCommand) action, data);
            // Kinds 11 and 12 build the same TransactionTypes from a PointCommand.
            case 11:
                return new TransactionTypes((PointCommand) action, data);
            case 12:
                return new TransactionTypes((PointCommand) action, data);
            case 13:
                return new PromoViewEvent((PromoCommand) action, data);
            case 14:
                return new PaymentEvent((PaymentCommand) action, data);
            case 15:
                return new ChatEvent((TransactionsCommand) action, data);
            case 16:
                return new SettingsViewEvent((SettingsCommand) action, data);
            case 17:
                return new TariffEvent((TariffCommand) action, data);
            case 18:
                return new EnumObjectEvent30((PlacesAction) action, data);
            case 19:
                return new LogoutEvent((LogoutAction) action, data);
            case 20:
                return new ReferralEvent((ReferralAction) action, data);
            case 21:
                return new EnumObjectEvent03((ScreenEvent) action, data);
            case 22:
                return new CardEvent((CardAction) action, data);
            case 23:
                return new FeedbackEvent((FeedbackAction) action, data);
            case 24:
                return new AddressViewEvent((AddressCommand) action, data);
            case 25:
                return new CallWarningEvent((CallWarningAction) action, data);
            // The locals declared here are scoped to the whole switch block, so cases 27 and 28
            // assign them again rather than redeclaring them. Negating is safe because
            // Long.compare returns only -1, 0 or 1. Example: a created at 200 and b at 100 gives
            // compare 1, negated to -1, so a sorts first and the newest order leads.
            case 26:
                OrderRecord a = (OrderRecord) action;
                OrderRecord b = (OrderRecord) data;
                return -Long.compare(a.getCreatedAt(), b.getCreatedAt());
            // Not negated, so the order scheduled earliest comes first: 100 against 200 gives -1.
            case 27:
                a = (OrderRecord) action;
                b = (OrderRecord) data;
                return Long.compare(a.getScheduledAt(), b.getScheduledAt());
            // Negated like kind 26, so the most recently updated order comes first.
            case 28:
                a = (OrderRecord) action;
                b = (OrderRecord) data;
                return -Long.compare(a.getUpdatedAt(), b.getUpdatedAt());
        }
        // Reached only when no case above returned, which means kind 29 or higher, or a negative
        // kind.
        return new EnumObjectEvent09((OrderFlowAction) action, data);
    }
}
