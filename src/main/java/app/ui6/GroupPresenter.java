package app.ui6;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import app.base.LifecycleHost;
import app.holder5.TaggedHolder;
import app.streams.Stream2;
import util.compare.Dispatcher;

/**
 * A list field whose rows come in groups, each with a header: groups.second holds the groups
 * (groups.first the logger of failures reading them)
 * (EntryGroup), the binders fill header and entry rows, and clicks carries the tapped entries.
 */
public class GroupPresenter extends BindablePresenter {
    public final TaggedHolder groups = new TaggedHolder(0, logging.Logger2.forClass(GroupPresenter.class), new ArrayList());
    public final Stream2 clicks = new Stream2();
    public final Stream2 selections = clicks;
    /** The positions (section, index) of the tapped entries. */
    public final Stream2 positionClicks = new Stream2();
    public final HeaderBinder entryHandler = new HeaderBinder();
    public final HeaderField.RowBinder selectionHandler = new HeaderField.RowBinder();

    public GroupPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public void setGroups(List groupList) {
        groups.second = groupList == null ? new ArrayList() : new ArrayList(groupList);
    }

    // Fills the entry rows.
    public void setHandler(Dispatcher binder) {
        selectionHandler.binder = binder;
    }

    // Fills the header rows: called with the group's header item and the row holder.
    public void setHeaderHandler(BiConsumer binder) {
        entryHandler.binder = binder;
    }

    public static final class HeaderBinder {
        public BiConsumer binder;

        public void bindHeader(Object item, Object holder) {
            if (binder != null) binder.accept(item, holder);
        }
    }
}
