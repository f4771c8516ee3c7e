package autofill;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Modifiers that add semantics properties to a composable. */
public final class AutofillModifiers {

    private AutofillModifiers() {
    }

    /** The modifier with the given semantics block added (not merged into descendants). */
    @SuppressWarnings("unchecked")
    public static Modifier withCallback(Modifier modifier, Function1 properties) {
        return SemanticsModifierKt.semantics(modifier, false, (Function1<? super SemanticsPropertyReceiver, Unit>) properties);
    }
}
