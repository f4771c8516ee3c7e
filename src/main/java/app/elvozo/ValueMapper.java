/*
 * Converts a value in one of many unrelated ways, chosen by the kind fixed at construction. A kind
 * can read a view value held by CustomerMainActivity, map a place list item to a selection event,
 * build a RequestKey or a PlaceItem, create an empty collection, unwrap a value, or throw. The int
 * constructor lets the caller pick any kind, while the PlacesScreenPresenter constructor always
 * selects kind 27. Any kind without a case, for example 29 or a negative one, wraps its argument
 * in a PROCESS_LOCATION_SERVICES_RESULT event.
 */
package app.elvozo;

import bottomsheet.ActivityPresenter;
import com.lanviren.taxi.customer.view.CustomerMainActivity;

import app.api.DriverInfo;

import app.util3.MapEntry;
import app.api.Company;


import app.util.ExceptionUtils;

import app.event.EnumObjectEvent03;
import app.event.OrderAction;
import app.event.ResultEvent;
import app.event.SourceEvent;

import app.fare.FareUtilsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Function;

import app.keys.RequestKey;

import app.message.Address2;

import aq.PlaceData;

import app.places.AddNewPlaceItem;
import app.places.HomeOrWorkItem;
import app.places.PlaceItem;
import app.places.PlaceListItem;
import app.places.PlaceType;
import app.places.SavedPlaceItem;

import app.common.DataType;

import app.data.DocumentWrapper;

public final class ValueMapper implements Function {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    // Mapper from a place list item to its selection event.
    public ValueMapper(app.places.PlacesScreenPresenter presenter) {
        // The presenter is not stored; this constructor only fixes the kind.
        kind = 27;
    }

    @Override
    public final Object apply(Object obj) {
            // Each case casts the argument to the type its kind expects, so an argument of the
            // wrong type fails with ClassCastException.
            switch (kind) {
                case 8:
                    return ((CustomerMainActivity) obj).verticalButtonImageFour.getValue();

                case 9:
                    return ((CustomerMainActivity) obj).rideButton.getValue();

                case 17:
                    return ((CustomerMainActivity) obj).verticalButtonImageThree.getValue();

                case 10:
                    return ((CustomerMainActivity) obj).getForText.getValue();

                case 11:
                    return ((CustomerMainActivity) obj).rideTitleText.getValue();

                case 25:
                    return ((CustomerMainActivity) obj).verticalButtonWrapperFour.getValue();

                case 26:
                    return ((CustomerMainActivity) obj).verticalButtonTitleTextThree.getValue();

                case 24:
                    return ((CustomerMainActivity) obj).verticalButtonTitleTextFour.getValue();

                case 19:
                    return ((CustomerMainActivity) obj).verticalButtonTitleTwo.getValue();

                case 12:
                    return ((CustomerMainActivity) obj).verticalButtonWrapperOne.getValue();

                case 18:
                    return ((CustomerMainActivity) obj).verticalButtonTitleThree.getValue();

                case 16:
                    return ((CustomerMainActivity) obj).verticalButtonWrapperTwo.getValue();

                case 22:
                    return ((CustomerMainActivity) obj).verticalButtonWrapperThree.getValue();

                case 14:
                    return ((CustomerMainActivity) obj).verticalButtonImageOne.getValue();

                case 23:
                    return ((CustomerMainActivity) obj).verticalButtonTitleFour.getValue();

                case 15:
                    return ((CustomerMainActivity) obj).verticalButtonTitleTextOne.getValue();

                case 21:
                    return ((CustomerMainActivity) obj).verticalButtonTitleTextTwo.getValue();

                case 13:
                    return ((CustomerMainActivity) obj).verticalButtonTitleOne.getValue();

                case 20:
                    return ((CustomerMainActivity) obj).verticalButtonImageTwo.getValue();

                case 27:
                    // Traced: an AddNewPlaceItem gives SourceEvent(ANY). A HomeOrWorkItem gives
                    // HOME for type 1, WORK for type 2 and null for any other type. A
                    // SavedPlaceItem gives a ResultEvent over its data, and any other item gives
                    // null.
                    PlaceListItem item = (PlaceListItem) obj;
                    return item instanceof AddNewPlaceItem ?
                                new SourceEvent(PlaceType.ANY) :
                                item instanceof HomeOrWorkItem ?
                                        DataType.areEqual(((HomeOrWorkItem) item).type, 1) ?
                                                new SourceEvent(PlaceType.HOME) :
                                                DataType.areEqual(((HomeOrWorkItem) item).type, 2) ?
                                                        new SourceEvent(PlaceType.WORK) :
                                                        null :
                                        item instanceof SavedPlaceItem ?
                                                new ResultEvent(((SavedPlaceItem) item).data) :
                                                null;
                case 6:
                    // Kinds 6 and 5 ignore their argument and return a new empty ArrayList or
                    // HashMap on every call.
                    return new ArrayList();

                case 3:
                    return new RequestKey(((Address2) obj), 1);

                case 4:
                    // The key pairs the driver's id with the code that FareUtilsKt.categoryToCode
                    // derives from the driver's vehicle type.
                    return new RequestKey(((DriverInfo) obj).driverId, FareUtilsKt.categoryToCode(((DriverInfo) obj).driverVehicleType));

                case 5:
                    return new HashMap();

                case 28:
                    return new PlaceItem(((PlaceData) obj));

                case 2:
                    return ((DocumentWrapper) obj).document;

                case 1:
                    // Expects a MapEntry whose value is a Company, and yields only the company's
                    // name. ElvoZoController uses it to turn a list selection into
                    // COMPANY_SELECTED.
                    return ((Company) ((MapEntry) obj).value).name;

                case 7:
                    return ((ActivityPresenter) obj).getPresenter();

                case 0:
                    // Kind 0 always throws: the exception comes from ExceptionUtils.wrap applied
                    // to the argument.
                    throw ExceptionUtils.wrap(obj);

                default:
                    // Reached for every kind not listed above, so an unknown kind still returns an
                    // event instead of failing.
                    return new EnumObjectEvent03(OrderAction.PROCESS_LOCATION_SERVICES_RESULT, obj);
            }
        }
}
