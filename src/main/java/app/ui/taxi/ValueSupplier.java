/*
 * Supplier that returns one text from the localized strings, chosen by its kind.
 */
package app.ui.taxi;

import strings.LocalizedStrings;

import java.util.function.Supplier;

public final class ValueSupplier implements Supplier {

    public final int kind;

    public final LocalizedStrings strings;

    public ValueSupplier(LocalizedStrings localizedStrings, int i) {
        this.kind = i;
        this.strings = localizedStrings;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Kind 0 gives the title, kind 1 the message, and any other kind the hint; every call asks
        // the strings object again.
        switch (this.kind) {
            case 0:
                return this.strings.title();
            case 1:
                return this.strings.message();
            default:
                return this.strings.hint();
        }
    }
}
