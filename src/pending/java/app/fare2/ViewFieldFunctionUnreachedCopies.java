// Kinds 0-5, 12-16 and 23-25 of ViewFieldFunction: no file constructs them (only 6-11, 18 and 21 are built: in
// SelectionScreenModel, LibraryToggle and GeoCallbackDispatcher); they read lazy view fields that this version's
// CustomerFaresActivity, SelectAddressActivity and CustomerFavouritePlacesActivity lack. Kept verbatim, out of the build.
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

/**
 * Returns a lazily created view helper of an activity, chosen by an integer kind. The kind decides
 * both which activity class the argument is cast to and which LazyValue field is read from it.
 * getValue() produces the field's object, which is then cast to its binder or widget type and
 * returned. Kinds 0-5 read from CustomerFaresActivity, 12-16 from SelectAddressActivity and 23-25
 * from CustomerFavouritePlacesActivity.
 */
final class ViewFieldFunctionUnreachedCopies {
    /**
     * obj must be an instance of the activity class that matches type, or the cast throws
     * ClassCastException. A null obj passes the cast but throws NullPointerException when its
     * field is read.
     */
    Object apply(int type, Object obj) {
        switch (type) {
            // Kinds 0-5 cast obj to CustomerFaresActivity. For example, kind 2 returns that
            // activity's image as an ImageWidget.
            case 0:
                return (TextViewBinder) ((LazyValue) ((CustomerFaresActivity) obj).titleText).getValue();
            case 1:
                return (StyledTextView) ((LazyValue) ((CustomerFaresActivity) obj).styledText).getValue();
            case 2:
                return (ImageWidget) ((LazyValue) ((CustomerFaresActivity) obj).image).getValue();
            case 3:
                return (TextViewBinder) ((LazyValue) ((CustomerFaresActivity) obj).headerText).getValue();
            case 4:
                return (TextViewBinder) ((LazyValue) ((CustomerFaresActivity) obj).subheaderText).getValue();
            case 5:
                return (TextViewBinder) ((LazyValue) ((CustomerFaresActivity) obj).footerText).getValue();
            // The numbering skips 6-11, so those kinds reach the null return below.
            case 12:
                return (TextViewBinder) ((LazyValue) ((SelectAddressActivity) obj).titleText).getValue();
            case 13:
                return (TextFieldBinder) ((LazyValue) ((SelectAddressActivity) obj).inputField).getValue();
            case 14:
                return (TextWidget) ((LazyValue) ((SelectAddressActivity) obj).hintText).getValue();
            case 15:
                return (ImageWidget) ((LazyValue) ((SelectAddressActivity) obj).image).getValue();
            case 16:
                return (AndroidListScreen) ((LazyValue) ((SelectAddressActivity) obj).listScreen).getValue();
            // Kinds 23-25 use CustomerFavouritePlacesActivity. Kinds 24 and 16 both yield an
            // AndroidListScreen, but from different activities.
            case 23:
                return (TextViewBinder) ((LazyValue) ((CustomerFavouritePlacesActivity) obj).titleText).getValue();
            case 24:
                return (AndroidListScreen) ((LazyValue) ((CustomerFavouritePlacesActivity) obj).listScreen).getValue();
            case 25:
                return (ViewBinder) ((LazyValue) ((CustomerFavouritePlacesActivity) obj).actionView).getValue();
        }
        // Any kind not listed, such as 6 or 17, returns null without reading obj.
        return null;
    }
}
