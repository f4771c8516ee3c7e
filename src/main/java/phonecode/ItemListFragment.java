package phonecode;

import app.ui6.EditablePresenter;
import app.ui6.ListPresenter;
import app.ui6.ListenerRegistry;
import session.ExtendedSession;

/**
 * The filter and sortOrder presenters are not set here and stay null until assigned.
 */
public final class ItemListFragment extends ExtendedSession {
    public EditablePresenter filter;
    public ListPresenter sortOrder;
    // The phone code list, which the form presenter fills and sorts.
    public app.ui6.SortPresenter codeList;

    public ItemListFragment(ListenerRegistry listenerRegistry) {
        super(listenerRegistry);
    }
}
