/*
 * Bundles many small, unrelated callbacks into one class, with the behaviour chosen by the type
 * code given at construction. Most interface methods switch on that code, and any code a method
 * does not list falls into that method's default branch. Calling a method with a code meant for
 * another method therefore runs the default branch, whose casts usually fail. The callbacks cover
 * update-flow analytics, empty host-list checks, collection factories, list-item binding, error
 * and navigation filters, crash-report cleanup and location proximity.
 */
package app.map;

import android.adservices.measurement.MeasurementManager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.stream.Collectors;

import json.InstanceFactory;
import creator.ConfigTable;

import app.tasks4.DispatchTask;

import app.ui.binding.TextViewBinder;

import app.message.Location2;
import app.api.DocumentType;

import app.customer.ui.TripStatusIconViewHolder;
import app.customer.ui.StopWaypointViewHolder;

import app.common.DataType;

import functions.Callback;
import functions.Combiner;
import app.conditions.Condition;
import functions.Mapper;
import functions.Observer;

import x50.Disposable;

import util.compare.Dispatcher;
import util.compare.DiffItemContract;

import app.payment2.GatewayConfig;

import app.util3.CollectionUtils;
import app.util3.GeoUtils;

import app.sync.ItemFilterPredicate;

import app.ui.payment.PaymentScreenStateExtractor;

import app.options.OptionWrapper;
import app.options.PixKeyHolder;

import app.pix.ui.PixKeyViewHolder;

import app.trip.StopItem;
import app.trip.StopItemHolder;
import app.model.ThemeMode;

import app.analytics.Analytics;
import app.tracking.EventParams;

import app.update.UpdateStatus;

import app.ui.model.UiEvent;

import app.util.Pair;

import app.hosts.HostQuery;

import app.fare2.RideUtils;

import app.image.HostsException;

import app.callbacks.ResultHandler;

import events.ErrorClassifier;

import app.navigation.NavigationEvent;
import app.navigation.NavigationResult;

import app.crash.ReportResult;
import app.crash.logging.CrashLogger;

import net.talribex.Endpoint;
import net.talribex.HostAddress;

import holders.ValueHolder;

public final class GenericDispatcher implements Mapper, Callback, Combiner, InstanceFactory, Continuation, ResultHandler, Condition, Dispatcher, Observer {
    /**
     * Fixed for the life of the instance; it picks the branch in every method that switches.
     */
    public final int type;

    public GenericDispatcher(int i) {
        this.type = i;
    }

    /**
     * Function and BiFunction both declare andThen, with unrelated return types; this one override
     * (returning a type that is both) lets the class be both. The callbacks are never chained.
     */
    @Override
    public GenericDispatcher andThen(java.util.function.Function after) {
        throw new UnsupportedOperationException("andThen");
    }

    /**
     * Plain unchecked cast, so an argument of any other type throws ClassCastException.
     */
    public static MeasurementManager asMeasurementManager(Object obj) {
        return (MeasurementManager) obj;
    }

    public static Class measurementManagerClass() {
        return MeasurementManager.class;
    }

    @Override
    public void accept(Object object) {
        switch (this.type) {
            case 2:
                Throwable throwable = (Throwable) object;
                // Any update failure logs Update_Fail; nothing from the throwable is added to the
                // event.
                Analytics.logEventWithParams("Update_Fail", new EventParams(false, 0));
                return;
            case 3:
                Disposable disposable = (Disposable) object;
                Analytics.logEvent("Update_Click");
                return;
            case 4:
                // Maps the update status ordinal to an event. Ordinals 0 and 1 log Update_Start
                // with a true flag, 2 logs Update_Cancel, 3 logs Update_Start with a false flag,
                // and any other ordinal logs nothing.
                int ordinal = ((UpdateStatus) object).ordinal();
                if (ordinal == 0 || ordinal == 1) {
                    Analytics.logEventWithParams("Update_Start", new EventParams(true, 1));
                    return;
                } else if (ordinal == 2) {
                    Analytics.logEvent("Update_Cancel");
                    return;
                } else if (ordinal != 3) {
                    return;
                } else {
                    Analytics.logEventWithParams("Update_Start", new EventParams(false, 1));
                    return;
                }
            case 5:
                // Expects a Pair of the resolved host list and its query. A null or empty list
                // throws HostsException naming the query: a query named primary gives "Result
                // hosts are empty for: primary.". Otherwise nothing happens.
                Pair resultPair = (Pair) object;
                List list = (List) resultPair.first;
                HostQuery hostQuery = (HostQuery) resultPair.second;
                if (CollectionUtils.isNullOrEmpty(list)) {
                    String message = RideUtils.concat("Result hosts are empty for: ", hostQuery.name, ".");
                    throw new HostsException(message);
                }
                return;
            default:
                ((UiEvent) object).getClass();
                return;
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        List list = (List) obj;
        // Passes the list through when the flag is true and otherwise returns the shared immutable
        // empty list. Callers must not modify the result.
        return ((Boolean) obj2).booleanValue() ? list : Collections.EMPTY_LIST;
    }

    @Override
    public Object create() {
        // Returns a fresh, empty container on each call, so every caller owns its own instance.
        // Types 8 to 15 give a ConfigTable, a deque, an insertion-ordered map, a sorted map, two
        // concurrent maps, a list and an insertion-ordered set. Any other type gives a TreeSet.
        switch (this.type) {
            case 8:
                return new ConfigTable(true);
            case 9:
                return new ArrayDeque();
            case 10:
                return new LinkedHashMap();
            case 11:
                return new TreeMap();
            case 12:
                return new ConcurrentHashMap();
            case 13:
                return new ConcurrentSkipListMap();
            case 14:
                return new ArrayList();
            case 15:
                return new LinkedHashSet();
            default:
                // A TreeSet built without a comparator needs elements that are Comparable, or
                // adding one throws ClassCastException.
                return new TreeSet();
        }
    }

    @Override
    public void dispatch(Object obj, DiffItemContract diffItemContract) {
        switch (this.type) {
            case 24:
                // Binds a pix key option. The label comes from the key type, and the row is
                // selected exactly when the option is enabled.
                OptionWrapper optionWrapper = (OptionWrapper) obj;
                PixKeyViewHolder pixKeyViewHolder = (PixKeyViewHolder) ((PixKeyHolder) diffItemContract);
                TextViewBinder textViewBinder = pixKeyViewHolder.keyTypeView;
                DocumentType keyType = optionWrapper.network;
                int keyOrdinal = keyType.ordinal();
                String label;
                // Only ordinals 0 and 1 have labels. A new PersonType constant throws when the
                // item is bound.
                if (keyOrdinal != 0) {
                    if (keyOrdinal != 1) {
                        throw new IllegalArgumentException(DataType.concat("Unknown pix key type: ", keyType.name()));
                    }
                    label = "CNPJ";
                } else {
                    label = "CPF";
                }
                // Throws NullPointerException if the holder has no key type view.
                textViewBinder.getClass();
                textViewBinder.setText(label);
                boolean z = optionWrapper.enabled;
                View itemView = pixKeyViewHolder.itemView;
                itemView.setSelected(z);
                if (z) {
                    // An enabled row posts a DispatchTask to the view's message queue, so it runs
                    // after this bind returns rather than during it.
                    itemView.post(new DispatchTask(pixKeyViewHolder, 20));
                    return;
                }
                return;
            default:
                // Drop-off stops show the letter B with the DARK icon theme. Other stops show
                // their index with the LIGHT theme, so index 2 shows "2".
                StopItem stopItem = (StopItem) obj;
                StopWaypointViewHolder stopWaypointViewHolder = (StopWaypointViewHolder) ((StopItemHolder) diffItemContract);
                TripStatusIconViewHolder tripStatusIconViewHolder = stopWaypointViewHolder.waypointIcon;
                tripStatusIconViewHolder.setValue(stopItem.isDropoff ? ThemeMode.DARK : ThemeMode.LIGHT);
                TextViewBinder indexView = (TextViewBinder) tripStatusIconViewHolder.getSecondaryValue();
                String valueOf = stopItem.isDropoff ? "B" : String.valueOf(stopItem.index);
                indexView.getClass();
                indexView.setText(valueOf);
                TextViewBinder addressView = stopWaypointViewHolder.addressView;
                String address = stopItem.address;
                addressView.getClass();
                addressView.setText(address);
                // The highlight is written on every bind, so a recycled holder never keeps the
                // previous stop's value.
                stopWaypointViewHolder.getEnableState().enabled = stopItem.highlighted;
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.type) {
            case 21:
                // Types 21 and 22 behave the same: the throwable passes only when the classifier
                // returns 3 or 4.
                int errorCode = ErrorClassifier.classify((Throwable) obj);
                if (errorCode == 4 || errorCode == 3) {
                    return true;
                }
                return false;
            case 22:
                int errorCode2 = ErrorClassifier.classify((Throwable) obj);
                if (errorCode2 == 4 || errorCode2 == 3) {
                    return true;
                }
                return false;
            case 27:
                // Type 27 matches notification-center events, and any other type matches wallet
                // events. Equality is called on the literal, so a null NAVIGATION_INFO_TYPE value
                // simply fails.
                return "NAVIGATE_TO_NOTIFICATION_CENTER_TYPE".equals(((NavigationEvent) obj).extras.get("NAVIGATION_INFO_TYPE"));
            default:
                return "NAVIGATE_TO_WALLET_TYPE".equals(((NavigationEvent) obj).extras.get("NAVIGATION_INFO_TYPE"));
        }
    }

    @Override
    public Object then(Task task) {
        boolean z;
        // A successful task yields TRUE whether or not the report file could be deleted; a failed
        // deletion is only logged as a warning.
        if (task.isSuccessful()) {
            ReportResult reportResult = (ReportResult) task.getResult();
            String message = "Crashlytics report successfully enqueued to DataTransport: " + reportResult.sessionId;
            CrashLogger crashLogger = CrashLogger.INSTANCE;
            crashLogger.debug(message);
            File file = reportResult.reportFile;
            boolean deleted = file.delete();
            z = true;
            if (deleted) {
                crashLogger.debug("Deleted report file: " + file.getPath());
            } else {
                crashLogger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            return Boolean.valueOf(z);
        }
        // A failed task never has its result read; its exception is logged under the
        // FirebaseCrashlytics tag and the result is FALSE.
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        z = false;
        return Boolean.valueOf(z);
    }

    /**
     * The first argument is ignored; only the type code is kept.
     */
    public GenericDispatcher(Object obj, int i) {
        this.type = i;
    }

    @Override
    public Object apply(Object obj) {
        // Routes single-argument apply to map, so both function interfaces share one switch.
        return map(obj);
    }

    @Override
    public Object map(Object obj) {
        switch (this.type) {
            case 1:
                List list = (List) obj;
                // Type 1 keeps the items that ItemFilterPredicate 12 accepts. It sorts them
                // ascending by extractor 8 and breaks ties descending by extractor 9. The
                // collected list is new, so the input list is left untouched.
                return (List) list.stream().filter(new ItemFilterPredicate(12)).sorted(Comparator.comparing(new PaymentScreenStateExtractor(8)).thenComparing(new PaymentScreenStateExtractor(9), Comparator.reverseOrder())).collect(Collectors.toList());
            case 6:
                Endpoint endpoint = (Endpoint) obj;
                String host = endpoint.host;
                int port = endpoint.port;
                // Copies the endpoint's host and port into a new HostAddress.
                return new HostAddress(host, port);
            case 20:
                return ((ValueHolder) obj).value();
            case 23:
                return ((GatewayConfig) obj).merchant;
            default:
                NavigationEvent navigationEvent = (NavigationEvent) obj;
                // Every navigation event maps to the same NavigationResult instance; the event is
                // only cast.
                return NavigationResult.INSTANCE;
        }
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        // Two locations count as the same when they are under 35 m apart: 34.9 m passes and 35 m
        // fails.
        return GeoUtils.distanceMeters((Location2) obj, (Location2) obj2) < 35.0f;
    }
}
