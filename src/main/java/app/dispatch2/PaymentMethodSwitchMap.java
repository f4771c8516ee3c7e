/*
 * Holds a lookup table, built once when the class loads, that turns SelectionMode ordinals into
 * switch labels.
 */
package app.dispatch2;

import app.controller.SelectionMode;

public abstract class PaymentMethodSwitchMap {
    // Maps SelectionMode ordinals to switch case labels.
    public static final int[] $SwitchMap$app$controller$SelectionMode;

    static {
        // The table is sized to the enum, so ordinal 0 gives 1, ordinal 1 gives 2, and any further
        // ordinal stays 0.
        int[] is = new int[SelectionMode.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$controller$SelectionMode = is;
    }
}
