/*
 * Shows or hides animated content with a fade inside a restartable composition group, then
 * registers a SwitchLambda that calls showPanel again. A color from the UiKitColors given by the
 * composition is passed to the DropdownChip content: technical1 in a light theme and technical5 in
 * a dark one. The visibility flag decides whether the content is shown.
 */
package app.ui.compose;

import dimens.Dimens;

import lambdas.ComposableLambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScope;

import androidx.compose.animation.core.AnimationSpec;
import spec.AnimationSpecs;

import app.theme.UiKitColors;
import app.theme.UiKitColorsHolder;

import androidx.compose.animation.EnterTransition;
import transition.ExitData;
import transition.ExitTransition;
import transition.FadeOutSpec;
import transition.TransitionBuilder;

import androidx.compose.ui.Modifier;
import app.session2.ModifierCompanion;

public abstract class AnimatedPanel {
    public static final float defaultSpacing = Dimens.DEFAULT_SPACING;

    public static final void showPanel(boolean z, Modifier modifier, Composer composer, int i) {
        long l;
        Modifier panelModifier;
        composer.startRestartGroup(1843767119);
        int i2 = (composer.changed(z) ? 4 : 2) | i | 0x1b0;
        // The body runs unless the flag test finds no relevant change and the composer chooses to
        // skip.
        if (composer.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
            UiKitColors colors = (UiKitColors) composer.consume(UiKitColorsHolder.LOCAL_COLORS);
            if (!colors.isDarkTheme) {
                l = colors.technical1;
            } else {
                l = colors.technical5;
            }
            EnterTransition enterTransition = TransitionBuilder.fadeIn(AnimationSpecs.tween(300, null, 6), 2);
            AnimationSpec fadeSpec = AnimationSpecs.tween(300, null, 6);
            // 2 & 1 is 0, so the spring is never chosen and the exit fade uses the same tween(300)
            // spec as the entry fade.
            AnimationSpec exitSpec = (2 & 1) != 0 ? AnimationSpecs.spring(5, null) : fadeSpec;
            // The computed flags are masked with 0xe, which keeps the 4 or 2 set for z, before
            // fixed bits are added.
            androidx.compose.animation.a_2.b(z, null, enterTransition, new ExitTransition(new ExitData(new FadeOutSpec(exitSpec), null, null, 62)), null,
                    ComposableLambdas.composableLambda(351620647, new DropdownChip(l), composer), composer, i2 & 0xe | 0x30d80);
            // After a full run, the restart block gets ModifierCompanion.INSTANCE instead of the
            // caller's modifier; only a skipped run keeps the caller's modifier.
            panelModifier = ModifierCompanion.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            panelModifier = modifier;
        }
        RecomposeScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new SwitchLambda(z, panelModifier, i);
        }
    }
}
