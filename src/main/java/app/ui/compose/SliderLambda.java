/*
 * Calls ActionChipsKt.ClickableChip again with the stored index, modifier, enabled flag, label and
 * click handler.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class SliderLambda implements Function2 {
    public final int $flags;
    public final int index;
    public final Modifier modifier;
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;

    public SliderLambda(int i, Modifier modifier, boolean z, String str, Function0 function0, int i2, int i3) {
        this.index = i;
        this.modifier = modifier;
        this.enabled = z;
        this.label = str;
        this.onClick = function0;
        this.$flags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags are rebuilt from 1 on each call, while $flags, taken from the last
        // constructor argument, is passed on unchanged as the final argument.
        ActionChipsKt.ClickableChip(this.index, this.modifier, this.enabled, this.label, this.onClick, composer, ChangedFlags.updateChangedFlags(1), this.$flags);
        return Unit.INSTANCE;
    }
}
