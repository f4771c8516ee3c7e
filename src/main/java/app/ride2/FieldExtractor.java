/*
 * One Function whose kind, fixed at construction, selects what apply pulls out of its argument.
 * Kinds 0–7 and 18–19 unwrap a LazyValue field of an activity, 11–13 gather data from a Session,
 * and the rest cast, read a field or transform a string. RideFragment.createModel gives kinds 0–4
 * to its presenters, and kind 21 sorts by what kind 22 reads. A wrongly typed argument throws
 * ClassCastException; an unknown kind returns null.
 */
package app.ride2;

import app.collections.LazyValue;

import com.lanviren.taxi.android.presentation.view.RegionPickerActivity;
import com.lanviren.taxi.customer.view.CustomerEditWaypointsActivity;
import com.lanviren.taxi.customer.view.CustomerWalletActivity;

import app.ui.model.WalletSection;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import app.api.CompanyServiceInfo;
import app.api.Handler2;
import app.api.Provider;

import wallet.WalletScreen;
import app.ui.cards.CustomerProfile;

import app.ui.binding.ImageWidget;
import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;

import app.message.Address2;

import app.util3.GeoUtils;
import app.util3.ViewList;

import phonecode.ListItem;
import phonecode.ListSection;

import app.state.Session;

import app.feed.Event;

import app.features.Feature;

import app.zones.ZoneUtils;

import app.async.AndroidListScreen;
import app.async.LinearSwipeListView;

public final class FieldExtractor implements Function {

    /**
     * Chosen once; apply switches on it on every call, so one instance always extracts the same
     * thing.
     */
    public final int kind;

    public FieldExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object t) {
        switch (kind) {
            // Kinds 0–4 read the waypoint-editing activity's pickup field, destination field, map
            // selector, icon selector and waypoint list, each through the value its LazyValue
            // holds.
            case 0:
                return (TextFieldBinder) ((LazyValue) ((CustomerEditWaypointsActivity) (RideView) t).pickupField).getValue();
            case 1:
                return (TextFieldBinder) ((LazyValue) ((CustomerEditWaypointsActivity) (RideView) t).destinationField).getValue();
            case 2:
                return (TextWidget) ((LazyValue) ((CustomerEditWaypointsActivity) (RideView) t).mapSelector).getValue();
            case 3:
                return (ImageWidget) ((LazyValue) ((CustomerEditWaypointsActivity) (RideView) t).iconSelector).getValue();
            case 4:
                return (AndroidListScreen) ((LazyValue) ((CustomerEditWaypointsActivity) (RideView) t).waypointList).getValue();
            // Kinds 5–7 do the same for the wallet activity's header text and its two lists.
            case 5:
                return (TextViewBinder) ((LazyValue) ((CustomerWalletActivity) (WalletScreen) t).headerText).getValue();
            case 6:
                return (AndroidListScreen) ((LazyValue) ((CustomerWalletActivity) (WalletScreen) t).primaryList).getValue();
            case 7:
                return (AndroidListScreen) ((LazyValue) ((CustomerWalletActivity) (WalletScreen) t).secondaryList).getValue();
            case 8: {
                CustomerProfile profile = (CustomerProfile) t;
                return null;
            }
            // Kinds 9 and 10 only cast, so they return the argument unchanged.
            case 9:
                return (WalletSection) t;
            case 10:
                return (Optional) t;
            // Collects each company service's currency into a set, so duplicates collapse; a null
            // currency is added as well, unlike merchant ids in kind 12.
            case 11: {
                Session session = (Session) t;
                HashSet<Object> set = new HashSet<>();
                List services = session.serviceInfo.companyServiceInfos;
                // A null service list is read as empty, giving an empty set.
                for (Object item : services == null ? Collections.EMPTY_LIST : services) {
                    set.add(((CompanyServiceInfo) item).currency);
                }

                return set;
            }
            case 12: {
                Session session1 = (Session) t;
                HashSet<Address2> set1 = new HashSet<>();
                List services1 = session1.serviceInfo.companyServiceInfos;
                for (Object item : services1 == null ? Collections.EMPTY_LIST : services1) {
                    Address2 merchantId = ((CompanyServiceInfo) item).merchantId;
                    // Null merchant ids are skipped; e.g. services with ids A, A and null give the
                    // set {A}.
                    if (merchantId != null) {
                        set1.add(merchantId);
                    }
                }
                return set1;
            }
            case 13: {
                Session s = (Session) t;
                // Areas found for the session's location within its service info; a null result
                // becomes an empty list, so callers need no null check.
                List l = ZoneUtils.findAreas(s.serviceInfo, GeoUtils.toLatLng(s.location));
                return l == null ? Collections.EMPTY_LIST : l;
            }
            case 14:
                return ((Event) t).value;
            case 15:
                return ((Feature) t).value;
            case 16:
                // Kinds 16 and 17 take a map entry's value as a Handler2 and its key as a
                // Provider.
                return (Handler2) ((Map.Entry) t).getValue();
            case 17:
                return (Provider) ((Map.Entry) t).getKey();
            case 18:
                // Kinds 18 and 19 read the region picker's search field and region list through
                // their LazyValues.
                return (TextFieldBinder) ((LazyValue) ((RegionPickerActivity) (ListSection) t).searchField).getValue();
            case 19:
                return (LinearSwipeListView) ((LazyValue) ((RegionPickerActivity) (ListSection) t).regionList).getValue();
                /* regions */
            case 20:
                // The picked row's phone code.
                return ((ListItem) t).source;
            case 21: {
                Character character = (Character) t;
                // Each call makes a new ViewList whose comparator orders items by the label string
                // that kind 22 reads.
                return new ViewList(Comparator.comparing(new FieldExtractor(22)));
            }
            case 22:
                // Calls get on the item's label and casts the result; a non-String result throws
                // ClassCastException.
                return (String) ((ListItem) t).label.get();
            case 23:
                // The plus is escaped because replaceFirst takes a regex, and only the first one
                // is removed: "+44" becomes "44", "++1" becomes "+1".
                return ((String) t).replaceFirst("\\+", "");
            case 24:
                // Lowercases using the default locale.
                return ((String) t).toLowerCase();
            default:
                return null;
        }
    }
}
