package lazies;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lazy view values of a screen, made on first read on the main thread (no lock), and the map
 * padding that follows the screen's insets.
 */
public final class ViewLazies {

    private ViewLazies() {
    }

    public static <T> Lazy<T> lazyValue(Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    /**
     * Follows the system bar insets of the map fragment's view, once it has one: the map's padding
     * is the given top padding plus the bar inset at each edge, handed to onPadding; the bottom bar
     * inset alone goes to onBottomInset.
     */
    public static void bindMapPadding(Fragment mapFragment, int topPadding, Function1<MapPadding, Unit> onPadding,
                                      Function1<Integer, Unit> onBottomInset) {
        mapFragment.getViewLifecycleOwnerLiveData().observe(mapFragment, owner -> {
            if (owner == null) {
                return;
            }
            ViewCompat.setOnApplyWindowInsetsListener(mapFragment.requireView(), (view, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                onPadding.invoke(new MapPadding(topPadding + bars.top, topPadding + bars.bottom));
                onBottomInset.invoke(bars.bottom);
                return insets;
            });
            ViewCompat.requestApplyInsets(mapFragment.requireView());
        });
    }
}
