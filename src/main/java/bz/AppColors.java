package bz;

import theme.Palette;

/**
 * The app's named theme colours.
 */
public final class AppColors {
    /** Text of the toolbar's buttons. */
    public static final Palette.ThemeColor toolbarButton = Palette.toolbarButtonText;

    private AppColors() {
    }
}
