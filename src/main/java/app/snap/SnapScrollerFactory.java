package app.snap;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import factory.ScrollerFactory;

/**
 * Makes smooth scrollers for a list that bring the target item to the middle of the list. The kind
 * is kept as given.
 */
public final class SnapScrollerFactory implements ScrollerFactory {
    public final RecyclerView view;
    public final int kind;

    public SnapScrollerFactory(RecyclerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new LinearSmoothScroller(view.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Moves the item's centre onto the list's centre.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
    }
}
