package runtime;

import androidx.compose.runtime.Composer;

/** Compose's marker for a slot that holds nothing yet (Composer.Empty). */
public final class ComposerBase {

    public static final Object Empty = Composer.Companion.getEmpty();

    private ComposerBase() {
    }
}
