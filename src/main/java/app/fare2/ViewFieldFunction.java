/*
 * Packs many small conversions into one Function. The type code chosen at construction selects a
 * case in apply, which casts the untyped argument and returns one of three things: a field read
 * from it, a wrapper built around it, or the argument itself. Nothing changes after construction,
 * so one instance can be applied repeatedly. If the argument has the wrong type for the chosen
 * case, apply throws ClassCastException.
 */
package app.fare2;

import app.collections.LazyValue;

import com.lanviren.taxi.android.presentation.view.SelectAddressActivity;
import com.lanviren.taxi.customer.view.CustomerFaresActivity;
import com.lanviren.taxi.customer.view.CustomerFavouritePlacesActivity;

import app.tags.LongExtractor;

import java.util.function.Function;

import app.api.AddressComponents;

import app.ui.binding.ImageWidget;
import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.ViewBinder;
import app.ui.binding.TextWidget;

import app.customer.ui.StyledTextView;

import app.places.PlaceType;
import app.places.suggest.CategoryTag;
import app.places.suggest.HintSuggestion;
import app.places.suggest.PlaceCategory;

import app.payment2.PaymentOption;

import app.session.AddressEntry;

import app.util3.MapEntry;

import util.compare.Position;

import app.consent.LocationSource;
import app.consent.ConsentStateListener;
import app.consent.ConsentModeListener;
import app.consent.PerformanceConsentListener;
import app.consent.AnalyticsConsentListener;
import app.consent.AutoInitConsentListener;

import app.async.AndroidListScreen;

import app.browser.TripRequest;

public final class ViewFieldFunction implements Function {
    /**
     * Fixed at construction. apply switches on it, so one class serves many separate mapping
     * functions.
     */
    public final int type;

    public /* synthetic */ ViewFieldFunction(int i) {
        this.type = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Cases 0–5, 12–16 and 23–25 return the current value of a LazyValue field on the given
        // activity, cast to the widget type; they wait in ViewFieldFunctionUnreachedCopies (those fields
        // are not on this build's activities), so this build gives them no case.
        switch (this.type) {
            case 6:
                // Cases 6 and 20 only cast, so they return obj unchanged but throw early if it has
                // another type.
                return (Position) obj;
            case 7:
                // Cases 7 to 11 each read one listener field from a LocationSource through its
                // getValue and cast the result.
                return (ConsentStateListener) ((LocationSource) obj).stateListener.getValue();
            case 8:
                return (ConsentModeListener) ((LocationSource) obj).modeListener.getValue();
            case 9:
                return (PerformanceConsentListener) ((LocationSource) obj).performanceListener.getValue();
            case 10:
                return (AnalyticsConsentListener) ((LocationSource) obj).analyticsListener.getValue();
            case 11:
                return (AutoInitConsentListener) ((LocationSource) obj).autoInitListener.getValue();
            case 17:
                return new CategoryTag((PlaceCategory) obj);
            case 18: {
                LongExtractor predefinedTagType = (LongExtractor) obj;
                // A null extractor, or one whose ordinal is neither 0 nor 1, maps to null. Ordinal
                // 0 gives HOME and ordinal 1 gives WORK.
                if (predefinedTagType != null) {
                    int ordinal = predefinedTagType.ordinal();
                    if (ordinal == 0) {
                        return PlaceType.HOME;
                    }
                    if (ordinal == 1) {
                        return PlaceType.WORK;
                    }
                }
                return null;
            }
            case 19:
                return ((TripRequest) obj).origin;
            case 20:
                return (TripRequest) obj;
            case 21:
                return new HintSuggestion((AddressComponents) obj);
            case 22:
                return ((PaymentOption) obj).merchant;
            case 26:
                return ((Position) obj).index;
            case 27:
                return ((AddressEntry) ((MapEntry) obj).key).address;
            case 28:
                // Turns an entry whose key and value are Positions into an entry of their two
                // indices. For example, positions at indices 2 and 5 become MapEntry(2, 5).
                return new MapEntry(((Position) ((MapEntry) obj).key).index, ((Position) ((MapEntry) obj).value).index);
            default:
                // Every type without a case ends up here, so obj must be a byte array or the cast
                // throws.
                return com.bumptech.glide.e_2.j(2, (byte[]) obj);
        }
    }
}
