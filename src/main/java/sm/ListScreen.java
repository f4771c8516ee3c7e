package sm;

import app.dns2.EchConfigAdapter;

/**
 * A view that shows a list: it is given the list's adapter and redraws its rows on refresh. It is
 * the list view a list presenter binds (app.views.ListScreen), where the adapter is the item listener.
 */
public interface ListScreen extends app.views.ListScreen {
    void setListAdapter(EchConfigAdapter listAdapter);

    void refresh();

    @Override
    default void setItemListener(EchConfigAdapter itemListener) {
        setListAdapter(itemListener);
    }
}
