/*
 * An immutable bundle of the keyboard settings of a text input session, with one shared default
 * instance.
 */
package v3;

/** The keyboard options of a text input session; e holds the defaults. */
public final class b_2 {
    /**
     * The defaults allow several lines and turn autocorrect on; the three numeric options are all
     * 0.
     */
    public static final b_2 e = new b_2(false, 0, true, 0, 0);

    public final boolean singleLine;
    public final int capitalization;
    public final boolean autoCorrect;
    public final int keyboardType;
    public final int imeAction;

    public b_2(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }
}
