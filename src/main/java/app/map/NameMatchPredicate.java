/*
 * Tests one candidate against a text query or a payment rule, with the mode picking the test and
 * the two stored objects holding its inputs. Modes 0 and 1 keep SavedPlaces whose custom label
 * contains the query, ignoring case; mode 1 normalizes the query first. Any other mode filters
 * payment entries by method type.
 */
package app.map;

import java.util.function.Predicate;

import app.api.AccountType;
import app.api.WalletInfo;

import app.util.AppUtils;

import app.holder4.MultiHolder;

import app.places.suggest.SavedPlace;

import entries.PaymentEntry;

import app.payment.select.SelectPaymentMethodPresenter;

import app.payment.state.PaymentState;

import app.order3.CreateOrderStream;

import app.util3.CollectionUtils;

public final class NameMatchPredicate implements Predicate {
    public final int mode;
    public final Object first;
    public final Object second;

    public NameMatchPredicate(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                MultiHolder multiHolder = (MultiHolder) this.first;
                String str = (String) this.second;
                SavedPlace savedPlace = (SavedPlace) obj;
                // Throws NullPointerException if the holder is null; the holder is not otherwise
                // used.
                multiHolder.getClass();
                if (str != null) {
                    String name = savedPlace.customLabel;
                    // A null query keeps every place. With a query set, a place with no custom
                    // label is dropped, and the query "Home" matches the label "my home".
                    if (name == null || !name.toLowerCase().contains(str.toLowerCase())) {
                        return false;
                    }
                }
                return true;
            case 1:
                MultiHolder multiHolder2 = (MultiHolder) this.first;
                String query = (String) this.second;
                SavedPlace savedPlace2 = (SavedPlace) obj;
                multiHolder2.getClass();
                // If normalizing yields null, the query counts as absent and every place passes.
                String normalized = CollectionUtils.normalize(query);
                if (normalized != null) {
                    String name2 = savedPlace2.customLabel;
                    if (name2 == null || !name2.toLowerCase().contains(normalized.toLowerCase())) {
                        return false;
                    }
                }
                return true;
            default:
                SelectPaymentMethodPresenter presenter = (SelectPaymentMethodPresenter) this.first;
                CreateOrderStream orderStream = (CreateOrderStream) this.second;
                boolean z;
                // Entries of type APPLE_PAY are always rejected and every other type passes. The
                // wallet lookups run only for APPLE_PAY, and they throw NullPointerException if
                // the presenter's wallet is null.
                if (((PaymentEntry) obj).method.paymentMethodType == AccountType.APPLE_PAY) {
                    presenter.wallet.getClass();
                    WalletInfo wallet = ((PaymentState) AppUtils.currentValue(orderStream.tripFeed)).wallet;
                    z = false;
                } else {
                    z = true;
                }
                return z;
        }
    }
}
