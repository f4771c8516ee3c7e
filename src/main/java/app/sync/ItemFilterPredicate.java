/*
 * A single Predicate class whose test is selected by kind, so each instance stands for one filter
 * over one item type. Each case casts the item to the type it expects, and passing another type
 * throws ClassCastException. Kinds outside 0 to 27 fall through to the payment-method test. Kinds
 * 2 to 5 all read StateHolder.pending, and kinds 25 and 27 both test for a region code.
 */
package app.sync;

import app.api.AccountType;
import app.api.ApiResult;
import app.api.CompanyDocument;
import api.DocumentType;
import app.api.FeatureToggle;
import app.api.Handler2;
import app.api.OrderDetails;
import app.api.PaymentMethod2;
import app.api.Provider;
import app.api.RegionRecord;

import app.data.DocumentWrapper;


import app.request.PendingRequest;

import app.message.Money;

import attachments.Attachment;
import holders.ValueHolder;

import app.payment2.MerchantGateways;

import app.places.PlaceType;
import app.places.suggest.CategoryTag;
import app.places.suggest.RecentTag;
import app.places.suggest.SavedPlace;

import x50.Disposable;

import app.util3.CollectionUtils;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import loadbalance.StateHolder;

public final class ItemFilterPredicate implements Predicate {
    public final int kind;

    public ItemFilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object item) {
        switch (this.kind) {
            case 0:
                // Matches strings that start with the saved-place prefix; a null item throws
                // NullPointerException.
                return ((String) item).startsWith("PREFIX_SAVED_PLACE");
            case 1:
                DocumentType type = ((CompanyDocument) item).type;
                // A missing type counts as a match, as does WASL.
                if (type == null || type == DocumentType.WASL) {
                    return true;
                }
                return false;
            case 2:
                return ((StateHolder) item).pending;
            case 3:
                return ((StateHolder) item).pending;
            case 4:
                return ((StateHolder) item).pending;
            case 5:
                return ((StateHolder) item).pending;
            case 6:
                return ((Disposable) item).isCompleted();
            case 7:
                // Passes only null items, the reverse of kinds 11, 18 and 21.
                return Objects.isNull((PendingRequest) item);
            case 8:
                String str1 = (String) item;
                // Accepts lines that open or close a format tag, for example "<format id=1>" and
                // "</format>". A line with leading whitespace, such as " <format", is rejected.
                if (!str1.startsWith("<format")) {
                    return str1.startsWith("</format");
                }
                return true;
            case 9:
                return ((Optional) item).isPresent();
            case 10:
                return ((FeatureToggle) item).enabled;
            case 11:
                return Objects.nonNull((ApiResult) item);
            case 12:
                return ((SavedPlace) item).tag instanceof CategoryTag;
            case 13:
                return !((ValueHolder) item).isEmpty();
            case 14:
                // The cast still runs, so a non-ListItem throws, but every ListItem, and null,
                // passes.
                phonecode.ListItem entry = (phonecode.ListItem) item;
                return true;
            case 15:
                return ((SavedPlace) item).tag instanceof RecentTag;
            case 16:
                // Equivalent to a plain non-null check.
                if (((PlaceType) item) != null) {
                    return true;
                } else {
                    return false;
                }
            case 17:
                OrderDetails order = (OrderDetails) item;
                // An order passes only when it has an order date, a delivery address, and an item
                // list that CollectionUtils.isNotEmpty accepts.
                if (order.orderDate != null && order.deliveryAddress != null && CollectionUtils.isNotEmpty(order.items)) {
                    return true;
                } else {
                    return false;
                }
            case 18:
                return Objects.nonNull((Attachment) item);
            case 19:
                CompanyDocument document = ((DocumentWrapper) item).document;
                // Passes only identification documents that have no expiry date. Any other type
                // fails even without an expiry date, and a wrapper with a null document throws.
                return (document.type == DocumentType.IDENTIFICATION) && (document.expiryDate == null);
            case 20:
                return ((Provider) item) != null;
            case 21:
                return Objects.nonNull((Handler2) item);
            case 22:
                // Passes gateways with at least one limit entry.
                if (!((MerchantGateways) item).limits.isEmpty()) {
                    return true;
                }
                return false;
            case 23:
                // Passes only strictly positive amounts; zero and negative amounts fail.
                return ((Money) item).amount > 0L;
            case 24: {
                RegionRecord region = (RegionRecord) item;
                // Accepts regions with no fee or a zero fee. A negative fee fails both here and in
                // kind 26, so the two kinds are not exact opposites.
                if (region.fee == null || region.fee.amount.longValue() == 0L) {
                    return true;
                }
                return false;
            }
            case 25: {
                RegionRecord region = (RegionRecord) item;
                if (region.code != null) {
                    return true;
                }
                return false;
            }
            case 26: {
                RegionRecord region = (RegionRecord) item;
                // Needs both a fee and a positive fee amount.
                if (region.fee != null && region.fee.amount > 0L) {
                    return true;
                }
                return false;
            }
            case 27: {
                RegionRecord region = (RegionRecord) item;
                if (region.code != null) {
                    return true;
                }
                return false;
            }
            default:
                PaymentMethod2 method = (PaymentMethod2) item;
                // The default case passes only corporate-account payment methods.
                return method.paymentMethodType == AccountType.CORPORATE_ACCOUNT;
        }
    }
}
