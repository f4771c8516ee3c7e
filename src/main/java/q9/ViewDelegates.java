package q9;

import android.view.View;

import app.mapview.BaseMapFragment;
import app.mapview.DynamicPaddingsScope;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Property delegates of the activities' views. */
public final class ViewDelegates {

    private ViewDelegates() {
    }

    /** A view looked up on first use by the factory and then kept. */
    public static Lazy<Object> createLazy(Function0<?> factory) {
        return LazyKt.lazy(factory::invoke);
    }

    /**
     * Keeps the map's padding clear of the views the two builders add to one scope (toolbars at
     * the top, panels at the bottom), with the given padding at the sides. The padding is
     * recomputed whenever one of those views is laid out again.
     */
    public static void attachMapPadding(BaseMapFragment map, int padding,
            Function1<? super DynamicPaddingsScope, ?> first, Function1<? super DynamicPaddingsScope, ?> second) {
        DynamicPaddingsScope scope = new DynamicPaddingsScope();
        first.invoke(scope);
        second.invoke(scope);
        List<Pair<View, Integer>> entries = new ArrayList<>(scope.topViews);
        entries.addAll(scope.bottomViews);
        View.OnLayoutChangeListener update = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int parentHeight = 0;
            if (!scope.bottomViews.isEmpty()) {
                View view = scope.bottomViews.get(0).getFirst();
                if (view != null && view.getParent() instanceof View) {
                    parentHeight = ((View) view.getParent()).getHeight();
                }
            }
            map.setPadding(padding, scope.topPadding(), padding, scope.bottomPadding(parentHeight));
        };
        for (Pair<View, Integer> entry : entries) {
            if (entry.getFirst() != null) {
                entry.getFirst().addOnLayoutChangeListener(update);
            }
        }
    }
}
