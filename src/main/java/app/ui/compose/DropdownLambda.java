/*
 * Keeps every argument of an ActionChipsKt.Chip call so the chip can be composed again later with
 * a new Composer. invoke passes them back unchanged, except the stored flags: their lowest bit is
 * set and the result goes through ChangedFlags.updateChangedFlags.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.BorderStroke;

import androidx.compose.ui.Modifier;

public final class DropdownLambda implements Function2 {
    public final int index;
    public final Modifier modifier;
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;
    public final long startDelay;
    public final long endDelay;
    public final BorderStroke style;
    public final int flags;

    public DropdownLambda(int i, Modifier modifier, boolean z, String str, Function0 function0, long j, long j2, BorderStroke chipStyle, int i2) {
        this.index = i;
        this.modifier = modifier;
        this.enabled = z;
        this.label = str;
        this.onClick = function0;
        this.startDelay = j;
        this.endDelay = j2;
        this.style = chipStyle;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second invoke argument is only unboxed, so a value that is not an Integer throws
        // ClassCastException before the chip is called.
        ActionChipsKt.Chip(this.index, this.modifier, this.enabled, this.label, this.onClick, this.startDelay, this.endDelay, this.style, composer, ChangedFlags.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
