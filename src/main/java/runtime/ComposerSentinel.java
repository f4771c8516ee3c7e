package runtime;

import androidx.compose.runtime.Composer;

/** Compose's marker for a slot that holds nothing yet (Composer.Empty). */
public final class ComposerSentinel {

    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerSentinel() {
    }
}
