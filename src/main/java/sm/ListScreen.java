package sm;

import app.dns2.EchConfigAdapter;

/** A view that shows a list: it is given the list's adapter and redraws its rows on refresh. */
public interface ListScreen {
    void setListAdapter(EchConfigAdapter listAdapter);

    void refresh();
}
