package app.autofill;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Semantics modifier helpers.
public final class k {
    private k() {}

    // Clears the semantics of the modified node and its children and sets only those the block
    // gives (an empty block hides a decorative node from accessibility).
    public static Modifier a(Modifier modifier, Function1<? super SemanticsPropertyReceiver, Unit> properties) {
        return SemanticsModifierKt.clearAndSetSemantics(modifier, properties);
    }
}
