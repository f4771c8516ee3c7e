/*
 * A list screen on SwipeListView, imported here as Aggregator. Its three constructors only pass a
 * parent view, an activity or an existing RecyclerView on to the superclass, and its one override
 * supplies the adapter.
 */
package app.async
import app.async.SwipeListView as Aggregator

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseListAdapter
import app.list.SimpleListAdapter
import app.swipe.IndexedViewCreator
import p6.g0_2
import app.messaging.ListCallbacks

class AndroidListScreen : Aggregator, ListCallbacks {
    constructor(
        parent: View,
        layoutId: Int,
        androidListHelper: IndexedViewCreator,
        manager: LinearLayoutManager? = null,
        decoration: g0_2? = null,
    ) : super(parent, layoutId, androidListHelper, manager, decoration)

    constructor(
        activity: Activity,
        layoutId: Int,
        androidListHelper: IndexedViewCreator,
        manager: LinearLayoutManager? = null,
        hasFooter: Boolean = false,
        decoration: g0_2? = null,
    ) : super(activity, layoutId, androidListHelper, manager, hasFooter, decoration)

    /**
     * Unlike the other two constructors, this one requires both the layout manager and the footer
     * flag, and it takes decoration as a SpacingItemDecoration.
     */
    constructor(
        view: RecyclerView,
        androidListHelper: IndexedViewCreator,
        manager: LinearLayoutManager,
        hasFooter: Boolean,
        decoration: SpacingItemDecoration? = null,
    ) : super(view, androidListHelper, manager, hasFooter, decoration)

    /**
     * Each call builds a new SimpleListAdapter and sets the given IndexedViewCreator as its
     * viewHolderFactory.
     */
    override fun createAdapter(androidListHelper: IndexedViewCreator): BaseListAdapter {
        val adapter = SimpleListAdapter()
        adapter.viewHolderFactory = androidListHelper
        return adapter
    }
}
