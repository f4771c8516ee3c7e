/*
 * Packs many unrelated filters into one Predicate. variant picks the check that test runs, and
 * target holds the value that check compares each tested object against, cast to the type that
 * variant expects.
 */
package app.state;

import app.api.AccountType;
import app.api.CategorizedItem;
import app.api.Category;
import app.api.PaymentGatewayInfo;
import app.api.PaymentMethod;
import app.order.tracking.ResultMapper;
import app.order4.SelectorFunction;
import app.payment.charge.ChargeRecord;
import app.payment2.MerchantGateways;
import app.presenters.MainScreenPresenter;
import app.util3.CollectionUtils;
import app.wallet.WalletPresenter;
import app.wrap.EndpointRegistry;
import cache.MonthIndex;
import app.endpoint.Endpoint;
import filters.FilterFunction;
import kotlin.jvm.functions.Function1;
import loadbalance.LongBitTree;
import selection.Selection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {

    // selects which check this predicate performs
    public final int variant;
    public final Object target;

    public FilterPredicate(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                // Passes when equalsBy, given ResultMapper(23), finds the target Selection equal
                // to the tested one.
                return CollectionUtils.equalsBy((Selection) this.target, (Selection) obj, new ResultMapper(23));
            case 1:
                // Keeps endpoints whose key is absent from the registry's excluded keys; variants
                // 3 and 4 likewise keep only charges outside a set.
                return !((LinkedHashSet) ((EndpointRegistry) this.target).excludedKeys).contains(((Endpoint) obj).key);
            case 2:
                // Calls reservePermits on every tested endpoint and passes only when it returns 0.
                return ((loadbalance.Endpoint) obj).reservePermits((LongBitTree) this.target) == 0;
            case 3:
                return !((HashSet) this.target).contains((ChargeRecord) obj);
            case 4:
                return !((MonthIndex) this.target).keys.contains((ChargeRecord) obj);
            case 5:
                return ((Set) this.target).contains((AccountType) obj);
            case 6:
                // Categories here, and payment methods in variant 13, are compared by reference
                // with ==.
                return ((CategorizedItem) obj).category == ((Category) this.target);
            case 7:
                // Prefix check against the first array element: with target {"ab"}, "abc" passes
                // and "xab" fails.
                return ((String) obj).startsWith(((String[]) this.target)[0]);
            case 8:
                return ((PaymentMethodsScreen) this.target).paymentHolder.accepts((List) obj);
            case 10:
                return ((ArrayList) this.target).contains(((MerchantGateways) obj).merchantId);
            case 11:
                // Variants 11 and 12 unbox the Boolean returned by the wrapped function.
                return ((Boolean) ((Function1) this.target).invoke(obj)).booleanValue();
            case 12:
                return ((Boolean) ((FilterFunction) this.target).invoke(obj)).booleanValue();
            case 13:
                return ((PaymentGatewayInfo) obj).method == ((PaymentMethod) this.target);
            default:
                // Reached by every unlisted variant, including 9.
                return ((WalletPresenter) this.target).tracker.accepts((List) obj);
        }
    }

    /**
     * Fixes variant 10, so test checks whether the list holds a gateway's merchantId.
     */
    public FilterPredicate(ArrayList arrayList, SelectorFunction selectorFunction) {
        this.variant = 10;
        this.target = arrayList;
    }
}
