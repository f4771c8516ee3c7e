/*
 * Calls DrawableIcon.drawIcon again with the stored resource, modifier and enabled flag; drawIcon
 * registers this as its restart block.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class IconButtonLambda implements Function2 {
    public final int classId;
    public final boolean enabled;
    public final Modifier modifier;
    public final Object value;

    public IconButtonLambda(Object obj, Modifier modifier, boolean z, int i, int i2) {
        this.classId = i2;
        this.value = obj;
        this.modifier = modifier;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            default:
                // The stored value must be an Integer resource id, or this cast throws
                // ClassCastException; every classId reaches this branch.
                Integer num = (Integer) this.value;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                DrawableIcon.drawIcon(num, this.modifier, this.enabled, composer2, ChangedFlags.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
