/*
 * Pairs a text string with a boolean enabled flag, both final.
 */
package app.phone;

public final class FlagState {
    public final String text;
    public final boolean enabled;

    public FlagState(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }
}
