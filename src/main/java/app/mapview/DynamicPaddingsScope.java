package app.mapview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Collects the views that cover the map, so the map can keep its content clear of them: views at
 * the top, views at the bottom, views whose padding is computed later (paddingSuppliers: a view
 * with a supplier of its padding), suppliers of further views, and views the map is centred in.
 * Each entry carries the extra padding (or offset) it was added with.
 */
public final class DynamicPaddingsScope {
    public final List<Pair<View, Integer>> topViews = new ArrayList<>();
    public final List<Pair<View, Integer>> bottomViews = new ArrayList<>();
    public final List<Pair<View, Integer>> views = new ArrayList<>();
    public final List<Pair<View, Integer>> paddedViews = new ArrayList<>();
    public final ArrayList<Pair<Object, Object>> viewSuppliers = new ArrayList<>();
    public final ArrayList<Pair<Object, Object>> paddingSuppliers = new ArrayList<>();

    public void addTopView(View view, int padding) {
        topViews.add(new Pair<>(view, padding));
    }

    public void addBottomView(View view, int padding) {
        bottomViews.add(new Pair<>(view, padding));
    }

    public void addView(View view, int offset) {
        views.add(new Pair<>(view, offset));
    }

    /** Marks a view whose area the map centres its content in. */
    public void applyPadding(View view, int padding) {
        paddedViews.add(new Pair<>(view, padding));
    }

    /** The space the top views take from the top edge of the parent, with their extra padding. */
    public int topPadding() {
        int top = 0;
        for (Pair<View, Integer> entry : topViews) {
            View view = entry.getFirst();
            if (view != null && view.getVisibility() == View.VISIBLE) {
                top = Math.max(top, view.getBottom() + entry.getSecond());
            }
        }
        return top;
    }

    /** The space the bottom views take from the bottom edge of the given parent height. */
    public int bottomPadding(int parentHeight) {
        int bottom = 0;
        for (Pair<View, Integer> entry : bottomViews) {
            View view = entry.getFirst();
            if (view != null && view.getVisibility() == View.VISIBLE) {
                bottom = Math.max(bottom, parentHeight - view.getTop() + entry.getSecond());
            }
        }
        return bottom;
    }
}
