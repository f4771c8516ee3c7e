/*
 * A multi-purpose function, predicate and four-argument combiner whose kind selects the behaviour
 * of apply_2 and test. Most apply_2 kinds read the badge or notice of the Ride held by a fragment
 * or section and wrap it in an Optional. The other kinds check collections or wrap values. The
 * four-argument a ignores kind.
 */
package app.callbacks;

import java.util.Collection;
import java.util.Iterator;
import java.util.Optional;

import app.account.model.AccountFragment;
import app.api.Badge;
import app.api.Notice;
import ui.MessageFragment;
import app.sync.ItemFilterPredicate;
import app.message.Money;
import app.ui2.PayGateFragment;
import app.payment2.GatewayListing;
import kotlin.Unit;
import network.settings.Ride;
import app.order4.SelectorFunction;
import app.summary.SummaryFragment;
import app.wallet.WalletFragment;

public final class LongExtractor implements z50.j_2, z50.i_2, z50.h_2 {
    public final int kind;

    public LongExtractor(int kind) {
        this.kind = kind;
    }

    /**
     * Keeps the payment cards that pass ContainsPredicate(1, users), flattens them through
     * SelectorFunction(27), and keeps the results that pass ContainsPredicate(2, offers). It then
     * reduces them with PreferredReducer(profile). Stream.reduce gives an empty Optional when
     * nothing survives.
     */
    @Override
    public Object a(Object first, Object second, Object third, Object fourth) {
        Collection paymentCards = (Collection) first;
        Collection users = (Collection) second;
        Collection offers = (Collection) third;
        Optional profile = (Optional) fourth;

        return paymentCards.stream().filter(new ContainsPredicate(1, users)).flatMap(new SelectorFunction(27)).filter(new ContainsPredicate(2, offers)).reduce(new PreferredReducer(profile));
    }

    @Override
    public Object apply_2(Object obj) {
        // Badge and notice reads use Optional.ofNullable, so a missing value gives an empty
        // Optional. Kinds 1, 4, 7, 12 and 15 return a constant whatever the input holds.
        switch (kind) {
            case 1: {
                SummaryFragment summaryFragment = (SummaryFragment) obj;
                return kotlin.Unit.INSTANCE;
            }
            case 2:
                return Optional.ofNullable((Badge) ((Ride) ((SummaryFragment) obj).ride).badge);
            case 3:
                return Optional.ofNullable((Notice) ((Ride) ((SummaryFragment) obj).ride).notice);
            case 4: {
                MessageFragment messageFragment = (MessageFragment) obj;
                return Boolean.TRUE;
            }
            case 5:
                return Optional.ofNullable((Notice) ((Ride) ((MessageFragment) obj).a).notice);
            case 6:
                return Optional.ofNullable((Badge) ((Ride) ((MessageFragment) obj).a).badge);
            case 7: {
                CheckoutSection checkoutSection = (CheckoutSection) obj;
                return Boolean.TRUE;
            }
            case 8:
                return Optional.ofNullable((Badge) ((Ride) ((CheckoutSection) obj).ride).badge);
            case 9:
                return Optional.ofNullable((Notice) ((Ride) ((CheckoutSection) obj).ride).notice);
            case 10:
                return Optional.ofNullable((Badge) ((Ride) ((PayGateFragment) obj).a).badge);
            case 11:
                return Optional.ofNullable((Notice) ((Ride) ((PayGateFragment) obj).a).notice);
            case 12: {
                WalletFragment walletFragment = (WalletFragment) obj;
                return Boolean.TRUE;
            }
            case 13:
                return Optional.ofNullable((Notice) ((Ride) ((WalletFragment) obj).ride).notice);
            case 14:
                return Optional.ofNullable((Badge) ((Ride) ((WalletFragment) obj).ride).badge);
            case 15: {
                AccountFragment accountFragment = (AccountFragment) obj;
                return Boolean.TRUE;
            }
            case 16:
                return Optional.ofNullable((Notice) ((Ride) ((AccountFragment) obj).ride).notice);
            case 17:
                return Optional.ofNullable((Badge) ((Ride) ((AccountFragment) obj).ride).badge);
            case 19: {
                // First listing that has a negative price.
                for (GatewayListing listing : (Collection<GatewayListing>) obj) {
                    Iterator iterator = listing.prices.iterator();
                    while (iterator.hasNext()) {
                        Money price = (Money) iterator.next();
                        // Null prices are skipped and zero does not count. For example, prices
                        // [null, 500, -100] match at -100 and return that listing.
                        if (price != null && price.amount < 0L) {
                            return Optional.of(listing);
                        }
                    }
                }
                return Optional.empty();
            }
            case 20:
                return !((Collection) obj).isEmpty();
            case 21:
                // An empty Optional falls back to com.bumptech.glide.d_2.o(h60.o_2.a); a present
                // one is mapped through SelectorFunction(25).
                return (w50.g_2) ((Optional) obj).map(new SelectorFunction(25)).orElse(com.bumptech.glide.d_2.o(h60.o_2.a));
            case 22:
                // True when any element, after flattening through SelectorFunction(26), passes
                // ItemFilterPredicate(23).
                return ((Collection) obj).stream().flatMap(new SelectorFunction(26)).anyMatch(new ItemFilterPredicate(23));
            default:
                // Optional.of throws NullPointerException if the incoming Money is null.
                return Optional.of((Money) obj);
        }
    }

    /**
     * Kind 0 reads the enabled flag of the SummaryFragment's ride. Every other kind unboxes the
     * input as a Boolean, so a null input throws NullPointerException.
     */
    @Override
    public boolean test(Object obj) {
        switch (kind) {
            case 0:
                return ((Ride) ((SummaryFragment) obj).ride).enabled;
            case 23:
                return (Boolean) obj;
            case 25:
                return (Boolean) obj;
            case 26:
                return (Boolean) obj;
            case 27:
                return (Boolean) obj;
            case 28:
                return (Boolean) obj;
            default:
                return (Boolean) obj;
        }
    }
}
