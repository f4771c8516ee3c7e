/*
 * Holds a lookup table that turns a DisplayMode ordinal into a switch case number from 1 to 4.
 */
package app.ui.binding;

import views.DisplayMode;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$contract$DisplayMode;

    static {
        // The table is sized by the number of DisplayMode constants. Ordinal 2 maps to 1, 0 to 2,
        // 1 to 3 and 3 to 4, and any slot left unset stays 0.
        int[] iArr = new int[DisplayMode.values().length];
        try {
            iArr[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$contract$DisplayMode = iArr;
    }
}
