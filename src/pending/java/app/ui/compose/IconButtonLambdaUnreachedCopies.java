package app.ui.compose;

// Kind branches of IconButtonLambda that no code constructs; kept verbatim, out of the build.
// Kind 0 (a String label drawn by Formatter.showLabel): only DrawableIcon builds an IconButtonLambda, with kind 1.

import common.Formatter;

import kotlin.Unit;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

final class IconButtonLambdaUnreachedCopies {
    final boolean enabled = false;
    final androidx.compose.ui.Modifier modifier = null;
    final Object value = null;

    final Object invoke(int classId, Object obj, Object obj2) {
        switch (classId) {
            case 0:
                String str = (String) this.value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Formatter.showLabel(str, this.modifier, this.enabled, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
        return null;
    }
}
