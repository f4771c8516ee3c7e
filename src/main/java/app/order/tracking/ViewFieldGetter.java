/*
 * A single Function whose selector, fixed in the constructor, picks one of thirty cases. Selectors
 * 0 to 19 cast the tracking screen to CustomerTripInfoActivity and return the value of one of its
 * LazyValue controller fields. Selectors 20 to 28 unwrap API objects, Optionals or lists, or
 * create one. Any other selector, negatives included, reads the account name view from a
 * PaymentAccountDetailsActivity.
 */
package app.order.tracking;

import app.collections.LazyValue;

import app.api.CompanyDocument;
import app.api.OrderDetails;
import app.api.PaymentMethod2;
import app.api.ZoneTariff;

import com.lanviren.taxi.android.presentation.view.flocash.PaymentAccountDetailsActivity;
import com.lanviren.taxi.customer.view.CustomerTripInfoActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public final class ViewFieldGetter implements Function {
    /**
     * Never changes after construction, so each instance always reads or builds the same kind of
     * value.
     */
    public final int selector;

    public ViewFieldGetter(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0:
                // The first twenty cases differ only in which controller field they read. An
                // argument that is not a CustomerTripInfoActivity throws ClassCastException.
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).addressController).getValue();
            case 1:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).stopController).getValue();
            case 2:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).pricePanelController).getValue();
            case 3:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).fareController).getValue();
            case 4:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).distanceController).getValue();
            case 5:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).durationController).getValue();
            case 6:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).discountController).getValue();
            case 7:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).noteController).getValue();
            case 8:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).totalController).getValue();
            case 9:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).driverController).getValue();
            case 10:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).vehicleController).getValue();
            case 11:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).ratingController).getValue();
            case 12:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).cancelController).getValue();
            case 13:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).shareController).getValue();
            case 14:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).reportController).getValue();
            case 15:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).helpController).getValue();
            case 16:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).supportController).getValue();
            case 17:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).closeController).getValue();
            case 18:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).headerController).getValue();
            case 19:
                return ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).mapController).getValue();
            case 20:
                // Calls get, so an empty Optional throws NoSuchElementException instead of
                // yielding null.
                return ((Optional) obj).get();
            case 21:
                return ((OrderDetails) obj).value;
            case 22:
                // Selectors 22 and 26 do the same thing: both return paymentMethodType.
                return ((PaymentMethod2) obj).paymentMethodType;
            case 23:
                // Ignores its argument and returns a new mutable empty list on each call, so no
                // two callers share one.
                return new ArrayList();
            case 24:
                return ((CompanyDocument) obj).value;
            case 25:
                return ((ZoneTariff) obj).value;
            case 26:
                return ((PaymentMethod2) obj).paymentMethodType;
            case 27:
                // Returns a new stream over the list on each call. Each stream can be consumed
                // only once.
                return ((List) obj).stream();
            case 28:
                // Wraps the list in a read-only view. Writes to the view throw, but changes made
                // to the underlying list still show through.
                return Collections.unmodifiableList((List) obj);
            default:
                // An argument that is not a PaymentAccountDetailsActivity throws
                // ClassCastException.
                return ((PaymentAccountDetailsActivity) obj).getAccountNameView();
        }
    }
}
