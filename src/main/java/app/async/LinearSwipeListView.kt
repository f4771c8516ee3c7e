/*
 * Specializes SwipeListView for an activity-hosted RecyclerView whose rows come from a
 * TaggedHolder. Each create result is cast to a BaseViewHolder and handed to the base class, whose
 * setUp then calls createAdapter here to get a GroupedListAdapter that uses that factory.
 */
package app.async

import android.app.Activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.messaging.ListCallbacks

import app.dispatch5.TaggedHolder

import app.list.BaseListAdapter
import app.list.GroupedListAdapter
import app.list.GroupHeaderDecoration

import app.swipe.IndexedViewCreator as AndroidListHelper

import p6.g0_2

class LinearSwipeListView(activity: Activity, id: Int, androidListHelper: TaggedHolder, layoutManager: LinearLayoutManager? = null, decoration: g0_2? = null, addDecoration: Boolean = false) : SwipeListView(activity, id, AndroidListHelper { parent, viewType -> androidListHelper.create(parent, viewType) as recycler.BaseViewHolder }, layoutManager, false, decoration),  ListCallbacks {
	init {
		// The base constructor has already run setUp, so adapter already holds the
		// GroupedListAdapter and this cast holds.
		if (addDecoration) {
			(view as RecyclerView).addItemDecoration(GroupHeaderDecoration(adapter as GroupedListAdapter))
		}

	}


	override fun createAdapter(androidListHelper: AndroidListHelper): BaseListAdapter {
		return GroupedListAdapter().also { it.viewHolderFactory = androidListHelper }
	}
}
