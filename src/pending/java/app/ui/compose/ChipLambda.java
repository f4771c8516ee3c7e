/*
 * Calls a chip layout again with the stored modifier: classId 0 calls ChipLayout.layoutChip and
 * any other id calls ChipRow.layoutChipRow.
 */
package app.ui.compose;

import chips.ChipLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rows.ChipRow;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ChipLambda implements Function2 {
    public final int classId;
    public final Modifier modifier;

    public ChipLambda(Modifier modifier, int i, int i2) {
        this.classId = i2;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        // The composer cast and the Integer unboxing happen before the switch, so both branches
        // fail the same way on wrong argument types; the flags always come from
        // updateChangedFlags(1).
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                ChipLayout.layoutChip(this.modifier, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ChipRow.layoutChipRow(this.modifier, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
