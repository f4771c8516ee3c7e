package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Draws a text with Material 3's Text composable in the given style; every other parameter keeps
 * Text's default (its colour comes from the current content colour). Text's compiled name carries
 * Kotlin's inline-class suffix, which Java cannot name, so it is looked up once by that name.
 */
public final class TextLabel {
    // Text's parameters 2 (color) to 15 (onTextLayout) take their defaults; text, modifier and
    // style are passed. Bit 16 leaves the style to its default too (the current text style).
    private static final int DEFAULTS = 0xFFFC;
    private static final int DEFAULT_STYLE = 1 << 16;
    private static final int MAX_LINES = 1 << 13;
    private static volatile Method text;

    private TextLabel() {
    }

    /** A null style draws in the current text style. */
    public static void draw(String value, Modifier modifier, TextStyle style, Composer composer, int changed) {
        call(value, modifier, style, 0, composer, changed, style == null ? DEFAULTS | DEFAULT_STYLE : DEFAULTS);
    }

    /** At most maxLines lines (the rest is clipped), in the current text style. */
    public static void draw(String value, Modifier modifier, int maxLines, Composer composer, int changed) {
        call(value, modifier, null, maxLines, composer, changed, (DEFAULTS & ~MAX_LINES) | DEFAULT_STYLE);
    }

    private static void call(String value, Modifier modifier, TextStyle style, int maxLines, Composer composer,
            int changed, int defaults) {
        try {
            textMethod().invoke(null, value, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    maxLines, 0, null, style, composer, changed, 0, defaults);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method textMethod() {
        Method m = text;
        if (m == null) {
            try {
                m = Class.forName("androidx.compose.material3.TextKt").getMethod("Text--4IGK_g",
                        String.class, Modifier.class, long.class, long.class,
                        androidx.compose.ui.text.font.FontStyle.class, androidx.compose.ui.text.font.FontWeight.class,
                        androidx.compose.ui.text.font.FontFamily.class, long.class,
                        androidx.compose.ui.text.style.TextDecoration.class, androidx.compose.ui.text.style.TextAlign.class,
                        long.class, int.class, boolean.class, int.class, int.class, kotlin.jvm.functions.Function1.class,
                        TextStyle.class, Composer.class, int.class, int.class, int.class);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Material 3 Text is not on the class path", e);
            }
            text = m;
        }
        return m;
    }

    /** A button's content (row scope, composer, changed flags): the label in the button's text style. */
    public static final class ButtonContent implements Function3<Object, Composer, Integer, Unit> {
        public final String label;

        public ButtonContent(String label) {
            this.label = label;
        }

        @Override
        public Unit invoke(Object rowScope, Composer composer, Integer changed) {
            // Skipped while nothing changed and the composer may skip (the label is fixed per instance).
            if ((changed & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                draw(label, Modifier.Companion, null, composer, 0);
            }
            return Unit.INSTANCE;
        }
    }
}
