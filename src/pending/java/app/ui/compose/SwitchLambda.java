/*
 * Calls AnimatedPanel.showPanel again with the stored visibility flag and modifier; showPanel
 * registers this as its restart block.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class SwitchLambda implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;

    public SwitchLambda(boolean z, Modifier modifier, int i) {
        this.enabled = z;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are rebuilt from 1, and the constructor's int argument is not kept.
        AnimatedPanel.showPanel(this.enabled, this.modifier, composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
