package savedplaces;

import app.route.OverlayUpdateConsumer;
import app.ui.binding.PinViewBinder;
import app.widgets.Settings2;
import widgets.SearchWidget;
import ui.widget.TextWidget;
import ui.views.PanelView;
import app.view.Toggleable;

/**
 * The view of the screen that picks a saved place on the map: its widgets, and the map overlay hook.
 * Its presenter's screen (ScreenFeature kind 0) binds it as the map pickers' ScreenComponent.
 */
public interface SelectSavedPlaceOnMapView extends app.screen.ScreenComponent {
    PanelView toolbar();

    Settings2 confirmButton();

    Toggleable zoomPanel();

    Toggleable cameraPanel();

    Toggleable savedPlacesPanel();

    TextWidget markerLabel();

    Toggleable locationPanel();

    PinViewBinder routePin();

    SearchWidget placeSearch();

    /** Hands the consumer to the map, which tells it about overlay changes. */
    void registerOverlayConsumer(OverlayUpdateConsumer callback);

    @Override
    default void onChanged(OverlayUpdateConsumer callback) {
        registerOverlayConsumer(callback);
    }
}
