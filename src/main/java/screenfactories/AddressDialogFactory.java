package screenfactories;

import android.app.Activity;
import android.text.Editable;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.itsmyride.passenger.R;

import java.util.ArrayList;
import java.util.function.Consumer;

import app.api.AutocompleteRequest;
import app.api.AutocompleteResponse;
import app.controller.Controller;
import app.dispatch9.BoundsTransitionFactory;
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.TransitionHost;
import app.message.Waypoint;
import app.order3.CreateOrderStream;
import app.presenters.WaypointPickerPresenter;
import app.processor.Processor;
import app.store.Store;
import app.message.Address;
import app.presenters.MainScreenPresenter;
import app.message.AddressType;
import app.util3.GeoUtils;

import dialogs.AddressDialog;

/**
 * Makes the main screen's address dialog. Showing it tells the shown-callback true; the screen
 * (also the dialog's listener) and the router it opens addresses through are kept on the dialog.
 * The dialog is the address picker (the select_address layout) over the screen's view: each typed
 * query asks the server for suggestions near the route's start (AutocompleteRequest), and the
 * suggestion picked, or the place picked on the map (select on map), becomes the route's second
 * point, the destination; closing tells false.
 */
public final class AddressDialogFactory {
    private AddressDialogFactory() {
    }

    public static AddressDialog create(Object screen, Object listener, Consumer<Object> onShown, Object router) {
        return new Dialog(screen, listener, onShown, router);
    }

    /** The dialog made by create. */
    public static final class Dialog implements AddressDialog {
        public final Object screen;
        public final Object listener;
        public final Consumer<Object> onShown;
        public final Object router;
        public boolean shown;

        Dialog(Object screen, Object listener, Consumer<Object> onShown, Object router) {
            this.screen = screen;
            this.listener = listener;
            this.onShown = onShown;
            this.router = router;
        }

        @Override
        public void show() {
            // A route given its destination (a saved place tapped or a shortcut's) goes on as a picked one does.
            if (((java.util.List) ((MainScreenPresenter) screen).routePoints.second).size() > 1) {
                confirmOrder((MainScreenPresenter) screen);
                return;
            }
            shown = true;
            if (onShown != null) {
                onShown.accept(Boolean.TRUE);
            }
            ((Controller) screen).withController(view -> open((Activity) view));
        }

        private void open(Activity activity) {
            android.app.Dialog sheet = new android.app.Dialog(activity);
            sheet.setContentView(R.layout.select_address);
            EditText query = sheet.findViewById(R.id.select_address_edit);
            ListView hints = sheet.findViewById(R.id.select_address_hints_list);
            ArrayList<Address> found = new ArrayList<>();
            ArrayAdapter<String> rows = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
            hints.setAdapter(rows);
            Store route = ((MainScreenPresenter) screen).routePoints;
            hints.setOnItemClickListener((list, row, position, id) -> {
                setDestination(route, found.get(position));
                sheet.dismiss();
                confirmOrder((MainScreenPresenter) screen);
            });
            sheet.setOnDismissListener(closed -> {
                if (onShown != null) {
                    onShown.accept(Boolean.FALSE);
                }
            });
            // Select on map: the map screen (WaypointPickerPresenter for the route's second point, on
            // MobileSelectOnMapActivity, as the waypoint editor opens it) gives back the waypoint the
            // pin settled on, whose address is then the destination.
            sheet.findViewById(R.id.select_address_select_on_map).setOnClickListener(row -> {
                Processor app = ((Controller) screen).host;
                TransitionHost host = app.appComponent.locationStore.transitionHost();
                CreateOrderStream order = ((MainScreenPresenter) screen).scheduleController;
                host.observe(screen, new BoundsTransitionFactory(host, order, 1), new CustomerScreenNavigator(host, 16)).subscribe(child -> {
                    Waypoint picked = ((WaypointPickerPresenter) child).selectedWaypoint;
                    if (picked != null && picked.address != null) {
                        setDestination(route, picked.address);
                        sheet.dismiss();
                        confirmOrder((MainScreenPresenter) screen);
                    }
                });
            });
            query.addTextChangedListener(new textwatch.SimpleTextWatcher(0) {
                @Override
                public void afterTextChanged(Editable text) {
                    AutocompleteRequest request = new AutocompleteRequest();
                    request.input = text.toString();
                    Waypoint start = route.get(0).waypoint;
                    request.point = start == null ? null : GeoUtils.toLatLng(start.location);
                    // Only the answer to the query still typed is listed.
                    ((Controller) screen).host.locationService.request(request).subscribe(answer -> hints.post(() -> {
                        if (request.input.equals(query.getText().toString())) {
                            found.clear();
                            found.addAll(((AutocompleteResponse) answer).addresses);
                            rows.clear();
                            found.forEach(address -> rows.add(address.formattedAddress));
                        }
                    }));
                }
            });
            sheet.show();
        }

        /**
         * With the destination chosen (typed or on the map) the main screen's flow goes on to the order screen: the flow
         * (pendingTask) is made and started as it is after a picked pre-order time (DeliveryEventHandler 1).
         */
        private static void confirmOrder(MainScreenPresenter main) {
            main.pendingTask = app.scheduling.TaskScheduler.schedule(main, main, null, main.context.components);
            main.pendingTask.start();
        }

        /** The address becomes the route's second point, the destination. */
        private static void setDestination(Store route, Address address) {
            Waypoint point = new Waypoint(AddressType.ADDRESS_POINT);
            point.address = address;
            point.location = GeoUtils.toLocation(address.point, 0f);
            route.set(1, route.createItem(point));
        }
    }
}
