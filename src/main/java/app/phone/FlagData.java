/*
 * Pairs a text string with a boolean enabled flag, both final.
 */
package app.phone;

public final class FlagData {

    public final String text;
    public final boolean enabled;

    public FlagData(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }
}
