/*
 * Pairs a WalletSection with an untyped value that callers must cast themselves.
 */
package app.ui.model;

public final class SectionValue {
    public final WalletSection section;
    public final Object value;

    public SectionValue(WalletSection section, Object value) {
        this.section = section;
        this.value = value;
    }
}
