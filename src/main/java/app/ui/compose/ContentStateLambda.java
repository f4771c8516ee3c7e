/*
 * Holds a label, modifier, enabled flag and click handler so they can be passed again to a
 * composable with a new Composer. classId 0 calls Formatter.showContent and any other id calls
 * showContentSecondary; both get the stored arguments unchanged.
 */
package app.ui.compose;

import common.Formatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ContentStateLambda implements Function2 {
    public final int classId;
    public final boolean enabled;
    public final Modifier modifier;
    public final String label;
    public final Function0 onClick;

    public ContentStateLambda(String str, Modifier modifier, boolean z, Function0 function0, int i, int i2) {
        this.classId = i2;
        this.label = str;
        this.modifier = modifier;
        this.enabled = z;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The second argument is only unboxed, so a value that is not an Integer throws
                // ClassCastException; the changed flags always come from updateChangedFlags(49).
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ChangedFlags.updateChangedFlags(49);
                Formatter.showContent(this.label, this.modifier, this.enabled, this.onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ChangedFlags.updateChangedFlags(49);
                Formatter.showContentSecondary(this.label, this.modifier, this.enabled, this.onClick, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
