/*
 * Four fixed integer values shared as one static array.
 */
package app.ui.click;

public abstract class ThemeAttrs {
    public static final int[] attrs = new int[]{2130968754, 2130968755, 2130968756, 2130968757};
}
