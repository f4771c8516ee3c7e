package app.layouts;

import app.ui.holders.LabelWidget;
import app.ui6.ListenerRegistry;
import app.ui6.TextPresenter;
import session.BaseSessionHost;
import widgets.TextInput;

/**
 * Presenters of the trip-complete (rating) screen: toolbar, title, the five rating options, the
 * comment input, the support text and the action button. The screen's view fills them in when it
 * binds; they are null until then.
 */
public final class TripCompleteLayout extends BaseSessionHost {
    public Toolbar toolbar;
    public TextPresenter titleView;
    public LabelWidget option1;
    public LabelWidget option2;
    public LabelWidget option3;
    public LabelWidget option4;
    public LabelWidget option5;
    public TextInput commentInput;
    public TextPresenter supportView;
    public TextPresenter actionButton;

    public TripCompleteLayout(ListenerRegistry registry) {
        super(registry);
    }

    /** The screen's toolbar: whether its navigation (back) and action buttons show. */
    public interface Toolbar {
        void setNavigationVisible(boolean visible);

        void setActionVisible(boolean visible);
    }
}
