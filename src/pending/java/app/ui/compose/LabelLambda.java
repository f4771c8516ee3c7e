/*
 * Keeps the full argument list of an AppUtils.AppText call, including two flag words, so the text
 * can be composed again with a new Composer.
 */
package app.ui.compose;

import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Modifier;

import app.util.AppUtils;

public final class LabelLambda implements Function2 {
    public final int $compTemp;
    public final int $flags;
    public final String label;
    public final Modifier modifier;
    public final boolean enabled;
    public final long duration;
    public final TextStyle textStyle;
    public final Shape shape;
    public final int maxLines;
    public final int minLines;

    public LabelLambda(String str, Modifier modifier, boolean z, long j, TextStyle textStyle, Shape shape, int i, int i2, int i3, int i4) {
        this.label = str;
        this.modifier = modifier;
        this.enabled = z;
        this.duration = j;
        this.textStyle = textStyle;
        this.shape = shape;
        this.maxLines = i;
        this.minLines = i2;
        this.$compTemp = i3;
        this.$flags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // $compTemp gets its lowest bit set and goes through updateChangedFlags, while $flags is
        // passed on as it is. maxLines and minLines keep the order the constructor received them
        // in.
        AppUtils.AppText(this.label, this.modifier, this.enabled, this.duration, this.textStyle, this.shape, this.maxLines, this.minLines, composer, ChangedFlags.updateChangedFlags(this.$compTemp | 1), this.$flags);
        return Unit.INSTANCE;
    }
}
