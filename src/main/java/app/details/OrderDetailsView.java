/*
 * Shows the select-address screen for an order record and turns its input into AddressPickEvents
 * on events. The constructor wires the binding so that toolbar and map callbacks store their
 * values in fields. A lifecycle listener then calls show on bind and clears activity on unbind.
 * Presenter commands arriving in onEvent are stored first and applied to the views only while an
 * activity is bound, so values sent before binding are replayed when show runs.
 */
package app.details;

import android.app.Activity;
import android.text.Editable;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.itsmyride.passenger.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import action.ActionPayload;
import app.bindings.OrderDetailsBinding;
import app.core.OrderRecord;
import app.event.AddressPickAction;
import app.event.AddressPickEvent;
import app.fields.TextFieldView;
import app.maps.MapLauncher;
import app.message.Address;
import app.places.suggest.HintSuggestion;
import app.screen2.BaseScreen;
import app.strings.Strings;
import app.streams.Stream2;
import app.toolbar.ToolbarView;
import app.ui.model.PlaceSearchCommand;
import app.ui.model.ScreenAction;
import app.ui6.ViewLifecycle;
import reactive.ActivityObservable;

/**
 * The order details screen's view side (kind 4: the new saved place's address search), a screen
 * over the order record: its texts (the app's), layout binding, icons, theme and the map launcher
 * its presenter sets. The binding keeps what the presenter puts in it until the select-address
 * screen binds; the screen's typed query, picked hint and map button go out as AddressPickEvents,
 * and the presenter's commands (the address, the hints, an error) show in its views.
 */
public final class OrderDetailsView extends BaseScreen implements Consumer<Object> {
    /** The screen's current colours. */
    public interface Theme {
        int accentColor();
    }

    /** Hands out the current theme. */
    public interface ThemeProvider {
        Theme current();
    }

    public final int kind;
    public Strings strings;
    public ThemeProvider themeProvider;
    public MapLauncher mapLauncher;
    /** The view's actions (AddressPickEvent), which the presenter reads. */
    public final Stream2 events = new Stream2();
    /**
     * Filled by the binding callbacks set up in the constructor; show reads mapLabel and mapClick.
     */
    public Object toolbarIcon;
    public int toolbarColor;
    public Object mapLabel;
    public Object mapIcon;
    public Runnable mapClick;
    /**
     * The presenter's latest values, kept while no activity is bound and applied again in show.
     */
    public String address;
    public String error;
    public List hints = new ArrayList();
    public Activity activity;
    /**
     * Null until the first show, which is why showHints returns early before that.
     */
    public ArrayAdapter<String> rows;

    public OrderDetailsView(OrderRecord record, int kind) {
        super(record);
        this.kind = kind;
        // The cast through Object compiles whatever context.strings is declared as, so a
        // mismatched type fails with ClassCastException here.
        strings = (Strings) (Object) context.strings;
        // Two nested lambdas: current() returns a Theme whose accentColor looks up the technical
        // content colour on each call.
        themeProvider = () -> () -> ContextCompat.getColor(context.context, R.color.technical_content_color);
        // The toolbar stub and the map lambdas only record what the presenter sets, for show to
        // use later.
        binding = new OrderDetailsBinding(new ToolbarView() {
            @Override
            public void setContent(Object icon) {
                toolbarIcon = icon;
            }

            @Override
            public void setContentColor(int color) {
                toolbarColor = color;
            }
        }, new TextFieldView(null), content -> mapLabel = content, content -> mapIcon = content,
                handler -> mapClick = (Runnable) handler);
        // After onUnbind, activity is null, so onEvent still updates the fields but skips the
        // views.
        addListener(new ViewLifecycle() {
            @Override
            public void onBind(Object view) {
                show((Activity) view);
            }

            @Override
            public void onUnbind(Object view) {
                activity = null;
            }
        });
    }

    public Strings getStrings() {
        return strings;
    }

    @Override
    public ActivityObservable createObservable() {
        return events;
    }

    /** The map button's click (ClickHandler kind 23). */
    @Override
    public void accept(Object click) {
        // Whatever click object arrives, the event carries no payload.
        events.onNext(new AddressPickEvent(AddressPickAction.SELECT_POINT_ON_MAP, null));
    }

    private void show(Activity screen) {
        activity = screen;
        EditText query = screen.findViewById(R.id.select_address_edit);
        TextView map = screen.findViewById(R.id.select_address_select_on_map);
        ListView list = screen.findViewById(R.id.select_address_hints_list);
        query.setHint(((OrderDetailsBinding) binding).titleField.title);
        // Applied before the watcher below is added, so restoring the stored address sends no
        // ADDRESS_VALUE_CHANGED event.
        if (address != null) {
            query.setText(address);
        }
        query.addTextChangedListener(new textwatch.SimpleTextWatcher(0) {
            @Override
            public void afterTextChanged(Editable text) {
                events.onNext(new AddressPickEvent(AddressPickAction.ADDRESS_VALUE_CHANGED, text.toString()));
            }
        });
        map.setText(String.valueOf(mapLabel));
        // mapClick is read when the click happens, so a handler set after show is still used.
        map.setOnClickListener(clicked -> mapClick.run());
        // A fresh adapter is created on every bind and attached to that activity's list.
        rows = new ArrayAdapter<>(screen, android.R.layout.simple_list_item_1);
        list.setAdapter(rows);
        list.setOnItemClickListener((parent, row, position, id) ->
                events.onNext(new AddressPickEvent(AddressPickAction.SELECT_HINT, position)));
        showHints();
    }

    private void showHints() {
        if (rows == null) {
            return;
        }
        rows.clear();
        for (Object hint : hints) {
            // Each hint is cast to HintSuggestion, and only its label is shown.
            rows.add(((HintSuggestion) hint).getLabel());
        }
    }

    /** The presenter's commands. */
    @Override
    public void onEvent(ActionPayload command) {
        // Command types are compared by identity against the enum constants.
        if (command.type == ScreenAction.SET_ADDRESS_VALUE) {
            // Only the formatted address is kept from the Address value.
            address = ((Address) command.value).formattedAddress;
            if (activity != null) {
                ((EditText) activity.findViewById(R.id.select_address_edit)).setText(address);
            }
        } else if (command.type == PlaceSearchCommand.SHOW_HINTS) {
            // Replaces the hint list; it is shown now if rows exists, otherwise at the next show.
            hints = (List) command.value;
            showHints();
        } else if (command.type == PlaceSearchCommand.SHOW_ERROR) {
            // The error text is stored, and while bound it is shown through EditText.setError on
            // the query field.
            error = String.valueOf(command.value);
            if (activity != null) {
                ((EditText) activity.findViewById(R.id.select_address_edit)).setError(error);
            }
        }
    }
}
