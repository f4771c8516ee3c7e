package app.history;

import app.ui6.BaseBindablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SummaryPresenter;
import app.widgets.ActionButton;

/**
 * The views of the payment history screen: the navigation button, the title, the filter and
 * export buttons, the view shown when there is nothing to list, and the list of transactions (by
 * month); the screen model assigns them.
 */
public class HistoryBinding extends BaseBindablePresenter {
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

    public NavigationButton navigationButton;
    public ContentView titleView;
    public Button filterButton;
    public ActionButton exportButton;
    public ContentView emptyView;
    public SummaryPresenter transactions;

    public HistoryBinding(ListenerRegistry registry) {
        super(registry);
    }
}
