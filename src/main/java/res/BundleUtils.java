package res;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Resource helpers for composables. */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** The painter of a drawable resource, as Compose's painterResource loads it. */
    public static Painter loadPainter(int resourceId, Composer composer) {
        return PainterResources_androidKt.painterResource(resourceId, composer, 0);
    }
}
