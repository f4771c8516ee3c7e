package com.google.android.material.datepicker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import p6.g0_2;

/** Spaces the cells of a grid list evenly: half the gap (4dp) on each side of every cell. */
public final class j_2 extends g0_2 {
    private static final int GAP_DP = 8;

    @Override
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = Math.round(GAP_DP * view.getResources().getDisplayMetrics().density / 2f);
        outRect.set(half, half, half, half);
    }
}
