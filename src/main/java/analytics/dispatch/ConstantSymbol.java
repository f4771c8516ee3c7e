/*
 * Two singleton runtime values; both give null from getValue and differ only by the name toString
 * returns.
 */
package analytics.dispatch;

/** The runtime's fixed values: undefined and null. */
public final class ConstantSymbol extends Symbol {
    public static final ConstantSymbol UNDEFINED = new ConstantSymbol("undefined");
    public static final ConstantSymbol NULL = new ConstantSymbol("null");

    private final String name;

    /**
     * Private, so the two constants are the only instances.
     */
    private ConstantSymbol(String name) {
        this.name = name;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
