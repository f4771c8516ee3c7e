/*
 * Runs the native method chosen by index, turning the receiver into a StringSymbol through
 * SymbolUtils.asString; any index besides 3 throws.
 */
package analytics.dispatch;

import app.holder4.MultiHolder;

/** A native method picked by index; 3 is toString. Argument 0 is the receiver. */
public final class IndexedMethod implements ResultResolver {
    public final int index;

    public IndexedMethod(int index) {
        this.index = index;
    }

    @Override
    public Symbol resolve(MultiHolder holder, Symbol... arguments) {
        if (index == 3) {
            // One argument means only the receiver, so a call that passes any real argument is
            // rejected.
            if (arguments.length != 1) {
                throw new IllegalArgumentException("toString takes no arguments");
            }
            return new StringSymbol(SymbolUtils.asString(arguments[0]));
        }
        throw new IllegalStateException("Unknown native method " + index);
    }
}
