package descriptorimpl;

import java.util.Collection;

/**
 * The declaration of a property as reflection sees it: its context receivers, its dispatch and
 * extension receivers (null when it has none) and whether it is a var.
 */
public class PropertyDecl {
    public final String name;
    public final Collection<?> contextReceiverParameters;
    public final Object dispatchReceiver;
    public final Object extensionReceiver;
    public final boolean isVar;

    public PropertyDecl(String name, Collection<?> contextReceiverParameters, Object dispatchReceiver,
            Object extensionReceiver, boolean isVar) {
        this.name = name;
        this.contextReceiverParameters = contextReceiverParameters;
        this.dispatchReceiver = dispatchReceiver;
        this.extensionReceiver = extensionReceiver;
        this.isVar = isVar;
    }

    @Override
    public String toString() {
        return (isVar ? "var " : "val ") + name;
    }
}
