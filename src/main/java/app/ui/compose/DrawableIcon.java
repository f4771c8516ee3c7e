/*
 * Draws a drawable resource as an icon inside a restartable composition group and registers a
 * restart block that draws it again with the same arguments. The painter, the tint and a
 * remembered object for the resource go into one IconView call. The remembered object is passed to
 * AutofillModifiers.withCallback as the modifier's callback.
 */
package app.ui.compose;

import autofill.AutofillKey;
import autofill.AutofillModifiers;

import common.Formatter;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function1;

import material.IconView;

import res.BundleUtils;

import androidx.compose.runtime.Composer;
import runtime.ComposerBase;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;

public abstract class DrawableIcon {
    public static final AutofillKey drawableIdKey = new AutofillKey("DrawableId");

    public static final void drawIcon(Integer intResource, Modifier modifier, boolean z, Composer composer, int i) {
        composer.startRestartGroup(-1527326198);
        // 4 marks the resource argument as changed and 2 as unchanged. The body is skipped only
        // when the flag test finds no relevant change and the composer allows skipping.
        int i2 = (composer.changed(intResource) ? 4 : 2) | i | 0xd80;
        if ((i2 & 0x493) != 1170 || !composer.getSkipping()) {
            composer.startReplaceableGroup(308942436);
            int iResourceId = intResource.intValue();
            Painter painter = BundleUtils.loadPainter(iResourceId, composer);
            long j = Formatter.defaultTint(composer);
            boolean changed = composer.changed(iResourceId);
            Object next = composer.rememberedValue();
            // The remembered IconSemantics is rebuilt only when the resource id changes or the
            // slot is still empty, so recomposition with the same id reuses it.
            if (changed || next == ComposerBase.Empty) {
                next = new IconSemantics(iResourceId, 1);
                composer.updateRememberedValue(next);
            }
            IconView.draw(painter, null, AutofillModifiers.withCallback(modifier, (Function1) next), j, composer, 48, 0);
            composer.endReplaceableGroup();
            // After a full draw, the restart block gets true for this flag, whatever the caller
            // passed.
            z = true;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // classId 1 leads to IconButtonLambda's single branch, which calls drawIcon again.
            recomposeScopeEndRestartGroup.updateScope(new IconButtonLambda(intResource, modifier, z, i, 1));
        }
    }
}
