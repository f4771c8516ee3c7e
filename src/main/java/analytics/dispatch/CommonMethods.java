package analytics.dispatch;

import java.util.Iterator;

/** Native methods that every kind of value shares. Argument 0 is the receiver. */
public final class CommonMethods {

    /** hasOwnProperty(name): whether the receiver lists the name among its properties. */
    public static final ResultResolver HAS_OWN_PROPERTY = (holder, arguments) -> {
        if (arguments.length != 2) {
            throw new IllegalArgumentException("hasOwnProperty takes one argument");
        }
        String name = SymbolUtils.asString(arguments[1]);
        for (Iterator it = arguments[0].iterator(); it.hasNext(); ) {
            Object key = it.next();
            if (name.equals(key instanceof Symbol ? SymbolUtils.asString((Symbol) key) : String.valueOf(key))) {
                return new BooleanWrapper(true);
            }
        }
        return new BooleanWrapper(false);
    };

    private CommonMethods() {
    }
}
