package app.async

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dns2.EchConfigAdapter
import app.list.RecyclerListAdapter
import app.swipe.ViewCreator
import app.ui.binding.ViewBinder
import p6.g0_2
import sm.ListScreen

/**
 *  Simplified constructor for regular lists where items are of same type
 */
class RecyclerListView : ViewBinder, ListScreen {
    private lateinit var recyclerViewAdapter: RecyclerListAdapter

    /**
     * activity - activity being used to access activity-level resources such as themed attributes
     * layoutId - layout of the recycler view
     * listHelper - helper that describes how list items are inserted and bound
     */
    constructor(
            activity: Activity,
            layoutId: Int,
            listHelper: ViewCreator,
            decoration: g0_2? = null,
            orientation: Int = RecyclerView.VERTICAL) : super(activity, layoutId) {
        (view as RecyclerView).apply {
            // The orientation argument sets the scroll axis; items are never laid out in reverse.
            layoutManager = LinearLayoutManager(context, orientation, false)
            decoration?.let { addItemDecoration(decoration) }
            // Item sizes may change with content, so the RecyclerView is not told its size is
            // fixed.
            setHasFixedSize(false)
            // The adapter is created once here, and setListAdapter only replaces its data source.
            adapter = RecyclerListAdapter(listHelper)
                    .also { this@RecyclerListView.recyclerViewAdapter = it }
        }

    }

    /** The same list found under a view (root) by its id, with any item decoration. */
    constructor(
            root: View,
            listId: Int,
            listHelper: ViewCreator,
            decoration: RecyclerView.ItemDecoration?) : super(root, listId) {
        (view as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            decoration?.let { addItemDecoration(decoration) }
            setHasFixedSize(false)
            adapter = RecyclerListAdapter(listHelper)
                    .also { this@RecyclerListView.recyclerViewAdapter = it }
        }
    }

    /**
     * recyclerViewAdapter is assigned in the constructor, so this may be called any time after
     * construction.
     */
    override fun setListAdapter(listAdapter: EchConfigAdapter) {
        recyclerViewAdapter.listAdapter = listAdapter
        recyclerViewAdapter.e()
    }

    /**
     * Same call as the end of setListAdapter, but the data source stays the same.
     */
    override fun refresh() {
        recyclerViewAdapter.e()
    }
}
