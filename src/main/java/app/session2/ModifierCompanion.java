package app.session2;

import androidx.compose.ui.Modifier;

/**
 * The empty Compose modifier, for callers that start a modifier chain from nothing.
 */
public final class ModifierCompanion {
    public static final Modifier INSTANCE = Modifier.Companion;

    private ModifierCompanion() {
    }
}
