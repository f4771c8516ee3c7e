package app.views;

import app.dns2.EchConfigAdapter;

/** A view that shows a list: it reports row events to the item listener and redraws its rows on refresh. */
public interface ListScreen {
    void setItemListener(EchConfigAdapter itemListener);

    void refresh();
}
