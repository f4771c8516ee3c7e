package com.lanviren.taxi.passenger.view;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import listview.ChatListView;

/** The promos screen's coupon list: a vertical list of coupon cards with the given spacing. */
public final class CouponsListView extends ChatListView {
    public CouponsListView(Activity activity, int id, RecyclerView.Adapter<?> adapter, RecyclerView.ItemDecoration spacing) {
        super(activity, id, adapter, null, true, spacing);
    }
}
