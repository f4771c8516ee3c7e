package app.bindings;

import app.fields.TextFieldView;
import app.toolbar.ToolbarView;

/** The views of the order details screen: toolbar, title field, and the map row (label, icon, button). */
public class OrderDetailsBinding {
    /** A view that shows one piece of content (a text or an icon). */
    public interface ContentView {
        void setContent(Object content);
    }

    /** A view that runs a handler when clicked. */
    public interface ClickableView {
        void setOnClick(Object handler);
    }

    public final ToolbarView toolbar;
    public final TextFieldView titleField;
    public final ContentView mapLabel;
    public final ContentView mapIcon;
    public final ClickableView mapButton;

    public OrderDetailsBinding(ToolbarView toolbar, TextFieldView titleField, ContentView mapLabel,
            ContentView mapIcon, ClickableView mapButton) {
        this.toolbar = toolbar;
        this.titleField = titleField;
        this.mapLabel = mapLabel;
        this.mapIcon = mapIcon;
        this.mapButton = mapButton;
    }
}
