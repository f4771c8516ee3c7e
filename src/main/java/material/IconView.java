package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Draws an icon with Material 3's Icon composable. Its compiled name carries Kotlin's inline-class
 * suffix (the tint is a packed Color), which Java cannot name, so it is looked up once by that name.
 */
public final class IconView {
    private static volatile Method icon;

    private IconView() {
    }

    public static void draw(Painter painter, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        try {
            iconMethod().invoke(null, painter, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method iconMethod() {
        Method m = icon;
        if (m == null) {
            try {
                m = Class.forName("androidx.compose.material3.IconKt").getMethod("Icon-ww6aTOc",
                        Painter.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Material 3 Icon is not on the class path", e);
            }
            icon = m;
        }
        return m;
    }
}
