/*
 * Acts as a Compose content lambda whose behaviour is picked by caseIndex. Case 0 builds a color
 * scheme from the current UiKitColors and runs content inside ColorSetApplier.apply. Case 1 passes
 * content to a_2.a, and any other index passes it to Surfaces.show. The one-argument constructor
 * fixes case 0, the three-argument one takes caseIndex from its last argument, and every case
 * returns Unit.INSTANCE.
 */
package app.theme;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import palette.Palette;

import runtime.Composables;
import runtime.ComposerScope;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import androidx.compose.material3.ColorScheme;
import scheme.ColorSetApplier;
import scheme.ColorSets;

import surface.Surfaces;

public final class ThemeLambda implements Function2 {
    public final Function2 content;
    public final int caseIndex;

    public ThemeLambda(Function2 content) {
        this.caseIndex = 0;
        this.content = content;
    }

    public ThemeLambda(Function2 content, int i, int i2) {
        this.caseIndex = i2;
        this.content = content;
    }

    /**
     * p1 and p2 are cast in every case, so a non-ComposerScope or non-Integer argument throws
     * ClassCastException whichever case runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ColorScheme colors;
        switch (this.caseIndex) {
            case 0:
                ComposerScope scope = (ComposerScope) p1;
                // shouldRun receives bit 0 of p2 and whether p2's low two bits differ from 2; for
                // example, p2 = 2 gives (0, false) and p2 = 3 gives (1, true). When shouldRun
                // returns false, the group is skipped and no scheme is built.
                if (scope.shouldRun(((Integer) p2) & 1, (((Integer) p2) & 3) != 2)) {
                    UiKitColors uiKit = (UiKitColors) scope.current(UiKitColorsHolder.LocalUiKitColors);
                    // Dark themes build a ColorScheme by position, filling slots with no UiKit
                    // counterpart from Palette. Light themes go through lightColorSet. Both map
                    // primary2, secondary2 and their content colors to the same roles.
                    if (uiKit.isDarkTheme) {
                        StaticProvidableCompositionLocal localRef = ColorSets.localColorSet;
                        // Following ColorScheme's parameter order, technical9 fills background and
                        // onError, technical1 fills onBackground, technical2 surface, technical8
                        // onSurface, technical4 surfaceTint, accentNegative error, and technical5
                        // outline.
                        colors = new ColorScheme(
                                uiKit.primary2, uiKit.contentOnPrimary, uiKit.primary2, uiKit.contentOnPrimary, Palette.inversePrimary,
                                uiKit.secondary2, uiKit.contentOnSecondary, uiKit.secondary2, uiKit.contentOnSecondary, Palette.tertiary,
                                Palette.onTertiary, Palette.tertiaryContainer, Palette.onTertiaryContainer, uiKit.technical9, uiKit.technical1,
                                uiKit.technical2, uiKit.technical8, Palette.surfaceVariant, Palette.onSurfaceVariant, uiKit.technical4,
                                Palette.inverseSurface, Palette.inverseOnSurface, uiKit.accentNegative, uiKit.technical9, Palette.errorContainer,
                                Palette.onErrorContainer, uiKit.technical5, Palette.outlineVariant, Palette.scrim, Palette.surfaceBright,
                                Palette.surfaceContainer, Palette.surfaceContainerHigh, Palette.surfaceContainerHighest, Palette.surfaceContainerLow, Palette.surfaceContainerLowest, Palette.surfaceDim
                        );
                    } else {
                        // lightColorSet takes 16 palette colors in fixed positions, followed by
                        // one int argument.
                        colors = ColorSets.lightColorSet(
                                uiKit.primary2, uiKit.contentOnPrimary, uiKit.primary2, uiKit.contentOnPrimary,
                                uiKit.secondary2, uiKit.contentOnSecondary,
                                uiKit.secondary2, uiKit.contentOnSecondary,
                                uiKit.technical9, uiKit.technical1,
                                uiKit.technical9, uiKit.technical1, uiKit.technical4, uiKit.accentNegative,
                                uiKit.technical9, uiKit.technical6, -80339440
                        );
                    }
                    // Content runs only inside this call, so a skipped group never invokes it.
                    ColorSetApplier.apply(colors, null, null, this.content, scope, 0);
                } else {
                    scope.skipGroup();
                }
                return Unit.INSTANCE;
            case 1:
                ComposerScope scope2 = (ComposerScope) p1;
                ((Integer) p2).intValue();
                // Case 1 hands content to a_2.a with Composables.flags(7), a value that stays the
                // same whatever p2 holds.
                android.support.v4.media.session.a_2.a(this.content, scope2, Composables.flags(7));
                return Unit.INSTANCE;
            default:
                ComposerScope scope3 = (ComposerScope) p1;
                ((Integer) p2).intValue();
                // Any caseIndex other than 0 or 1, negative values included, lands here.
                Surfaces.show(this.content, scope3, Composables.flags(7));
                return Unit.INSTANCE;
        }
    }
}
