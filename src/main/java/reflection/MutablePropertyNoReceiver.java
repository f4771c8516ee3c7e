package reflection;

import descriptorimpl.PropertyDecl;

/** A var property with no receiver, found by reflection in its container. */
public class MutablePropertyNoReceiver {
    public final DeclarationContainer container;
    public final PropertyDecl descriptor;

    public MutablePropertyNoReceiver(DeclarationContainer container, PropertyDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
