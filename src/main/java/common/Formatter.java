package common;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Values Material 3's composables take by default, for Java callers. Color is a Kotlin inline class
 * whose packed value Java cannot name, so it is read once through its unbox method.
 */
public final class Formatter {
    private static volatile Method unbox;

    private Formatter() {
    }

    /** The tint Material 3's Icon takes by default: the current content colour (LocalContentColor). */
    public static long defaultTint(Composer composer) {
        Object color = composer.consume(ContentColorKt.getLocalContentColor());
        try {
            Method m = unbox;
            if (m == null) {
                m = Color.class.getMethod("unbox-impl");
                unbox = m;
            }
            return (Long) m.invoke(color);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The primary content button: the label, clickable while enabled (app.ui.compose.ContentButton). */
    public static void showContent(String label, androidx.compose.ui.Modifier modifier, boolean enabled,
            kotlin.jvm.functions.Function0 onClick, Composer composer, int changed) {
        app.ui.compose.ContentButtonsKt.ContentButton(label, modifier, enabled, onClick, composer, changed);
    }

    /** The secondary, outlined content button. */
    public static void showContentSecondary(String label, androidx.compose.ui.Modifier modifier, boolean enabled,
            kotlin.jvm.functions.Function0 onClick, Composer composer, int changed) {
        app.ui.compose.ContentButtonsKt.ContentButtonSecondary(label, modifier, enabled, onClick, composer, changed);
    }
}
