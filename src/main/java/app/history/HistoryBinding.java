package app.history;

import app.widgets.ActionButton;

/**
 * The views of the payment history screen: the navigation button, the title, the filter and
 * export buttons, and the view shown when there is nothing to list.
 */
public class HistoryBinding {
    /** A view that shows a content (a text or an icon). */
    public interface ContentView {
        void setContent(Object content);
    }

    /** The navigation button: its icon and its accessibility description. */
    public interface NavigationButton extends ContentView {
        void setDescription(CharSequence description);
    }

    /** A button that runs a handler when clicked. */
    public interface Button {
        void setOnClick(Object handler);
    }

    public final NavigationButton navigationButton;
    public final ContentView titleView;
    public final Button filterButton;
    public final ActionButton exportButton;
    public final ContentView emptyView;

    public HistoryBinding(NavigationButton navigationButton, ContentView titleView, Button filterButton,
                          ActionButton exportButton, ContentView emptyView) {
        this.navigationButton = navigationButton;
        this.titleView = titleView;
        this.filterButton = filterButton;
        this.exportButton = exportButton;
        this.emptyView = emptyView;
    }
}
