package selection;

import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;

import session.BaseSessionHost;

/**
 * Holds the views of the checkout selection screen and its action button. The fields stay null
 * until the flow handler assigns them.
 */
public final class SelectionState extends BaseSessionHost {
    public SimplePresenter infoView;
    public SimplePresenter summaryView;
    public SimplePresenter detailsView;
    public HeaderField actionButton;

    public SelectionState(ListenerRegistry registry) {
        super(registry);
    }
}
