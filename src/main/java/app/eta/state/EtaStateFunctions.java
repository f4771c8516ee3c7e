/*
 * Bundles several small stream functions into one class, with the constructor's value picking the
 * branch in each method. The two-argument apply either ORs two flags or turns the driver-search
 * result and state names into a PointInfo. The test method filters state-name sets until an
 * in-progress state is gone. The one-argument apply either checks for the ETA-working state or
 * reads one presenter field. EtaStateSupplier uses values 0, 1 and 2, and PickupFlow uses 3 and 4
 * with test.
 */
package app.eta.state;

import app.api.EtaEstimate;
import app.controller.Controller;
import app.payment.select.CardSelectionPresenter;
import app.presenters.BonusPresenter;
import app.presenters.CouponActivationPresenter;
import app.presenters.OrderCancelPresenter;
import app.presenters.OrderDetailsPresenter;
import account.edit.AccountEditViewModel;
import app.account.edit.AccountEditPresenter;
import app.presenters.PaymentMethodsPresenter;
import app.presenters.PlaceEditPresenter;
import app.presenters.PreorderPresenter;
import app.presenters.WaypointPagePresenter;
import app.presenters.WaypointPickerPresenter;
import app.screens.TopUpController;
import app.screens.TopUpMethodsPresenter;
import app.ui.model.PointInfo;
import app.util3.CollectionUtils;
import app.util3.MapEntry;
import pix.accountedit.PixAccountEditPresenter;

import result.BaseResult;
import result.Result;

import java.util.Arrays;
import java.util.Optional;

import app.pickup2.WaypointEditPresenter;
import java.util.Set;

import functions.Predicate;
import functions.Mapper;
import functions.Observer;

public final class EtaStateFunctions implements Predicate, Observer, Mapper {

    /**
     * Chooses the branch in every method; a value with no matching case runs that method's default
     * branch.
     */
    public final int value;

    public EtaStateFunctions(int i) {
        this.value = i;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        PointInfo info;
        switch (this.value) {
            // Value 1 ORs the ETA-working flag with the drivers flag.
            case 1:
                Boolean eta = (Boolean) obj;
                Boolean driversAppeared = (Boolean) obj2;

                return eta || driversAppeared;
            default:
                // Any other value: the entry's key is the ETA Result, paired with the current set
                // of state names.
                MapEntry eta2 = (MapEntry) obj;
                Set<String> driverStates = (Set) obj2;
                BaseResult etaResult = (Result) eta2.key;

                // States are checked in priority order, so a still-running search yields kind 2
                // even if a success state is also present.
                if (driverStates.contains("STATE_ETA_WITH_DRIVERS_WORKING")) {

                    info = new PointInfo(2, null);

                } else if (driverStates.contains("STATE_ETA_WITH_DRIVERS_OK")) {
                    // On success, a null Result gives kind 1; otherwise kind 3 carries the eta of
                    // the EtaEstimate held in the Result.
                    if (etaResult == null) {
                        info = new PointInfo(1, null);
                    } else {
                        info = new PointInfo(3, ((EtaEstimate) etaResult.value).eta);
                    }
                } else if (CollectionUtils.containsAny(driverStates, Arrays.asList("STATE_ETA_WITH_DRIVERS_FAILED", "STATE_ETA_WITH_DRIVERS_FAILED_NO_DRIVERS_FOR_INSTANT_ORDER")) || !driverStates.contains("STATE_CHECK_AVAILABLE_TARIFFS_OK")) {
                    info = new PointInfo(1, null);
                } else {
                    // Tariffs OK but no ETA outcome yet, e.g. the set
                    // {STATE_CHECK_AVAILABLE_TARIFFS_OK}, gives kind 2.
                    info = new PointInfo(2, null);
                }
                return info;
        }
    }

    @Override
    public boolean test(Object obj) {
        Set<String> driverStates = (Set) obj;
        // Returns true once the in-progress state is absent, so a filter passes only sets where
        // that work has ended.
        switch (this.value) {
            case 3:
                return !driverStates.contains("STATE_TIMESTAMPS_REQUESTING");
            default:
                // Every value other than 3, including the 4 used by PickupFlow.etaState, waits for
                // the ETA-working state to clear.
                return !driverStates.contains("STATE_ETA_WITH_DRIVERS_WORKING");
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.value) {
            // Value 0 maps a state-name set to whether the ETA search is running; this feeds
            // EtaStateSupplier's pending flag.
            case 0:
                return ((Set) obj).contains("STATE_ETA_WITH_DRIVERS_WORKING");
            // Cases 5 to 28 each read one field of the given presenter. Most wrap it with
            // Optional.ofNullable, giving an empty Optional for null, while some use
            // reactive.Observable.fromNullable instead, and cases 15 and 28 return the field
            // unwrapped.
            case 5:
                return Optional.ofNullable(((CouponActivationPresenter) obj).activationAllowed);
            case 6:
                return Optional.ofNullable(((PaymentMethodsPresenter) obj).currentSelection);
            case 7:
                return Optional.ofNullable(((TopUpMethodsPresenter) obj).selectedFlow);
            case 8:
                return Optional.ofNullable(((PreorderPresenter) obj).confirmedTime);
            case 9:
                // The saved places' address search: the place it closed with (accept case 9 of its callback).
                return reactive.Observable.fromNullable(((OrderDetailsPresenter) obj).actionRequest);
            case 10:
                return Optional.ofNullable(((TopUpMethodsPresenter) obj).selectedFlow);
            case 11:
                return Optional.ofNullable(((PaymentMethodsPresenter) obj).currentSelection);
            case 12:
                return Optional.ofNullable(((AccountEditPresenter) obj).accountLoaded);
            case 13:
                return Optional.ofNullable(((CouponActivationPresenter) obj).couponParams.provider);
            case 14:
                return Optional.ofNullable(((TopUpController) ((Controller) obj)).paymentState.amount);
            case 15:
                return ((WaypointEditPresenter) obj).waypointState;
            case 16:
                return reactive.Observable.fromNullable(((WaypointPagePresenter) obj).waypoint);
            case 17:
                return Optional.ofNullable(((AccountEditViewModel) obj).accountSaved);
            case 18:
                return reactive.Observable.fromNullable(((BonusPresenter) obj).selectedBonus);
            case 19:
                return reactive.Observable.fromNullable(((WaypointPickerPresenter) obj).selectedWaypoint);
            case 20:
                return Optional.ofNullable(((PaymentMethodsPresenter) obj).currentSelection);
            case 21:
                return Optional.ofNullable(((TopUpMethodsPresenter) obj).selectedFlow);
            case 22:
                return Optional.ofNullable(((AccountEditPresenter) obj).accountLoaded);
            case 23:
                return Optional.ofNullable(((PixAccountEditPresenter) obj).loaded);
            case 24:
                // Value 24 ignores its input and always yields true.
                return Boolean.TRUE;
            case 25:
                PlaceEditPresenter editPresenter = (PlaceEditPresenter) obj;
                Object obj2 = null;
                // The address is passed on only while the presenter is saving; otherwise null goes
                // to fromNullable.
                if (editPresenter.saving) {
                    obj2 = editPresenter.address;
                }
                return reactive.Observable.fromNullable(obj2);
            case 26:
                return Optional.ofNullable(((PaymentMethodsPresenter) obj).currentSelection);
            case 27:
                return Optional.ofNullable(((CardSelectionPresenter) obj).selectedPayment);
            case 28:
                return ((OrderCancelPresenter) obj).cancelStatus;
            // Values with no case here read the current payment-method selection.
            default:
                return Optional.ofNullable(((PaymentMethodsPresenter) obj).currentSelection);
        }
    }
}
