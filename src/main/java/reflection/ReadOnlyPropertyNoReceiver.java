package reflection;

import descriptorimpl.PropertyDecl;

/** A val property with no receiver (a top-level or object property), found by reflection in its container. */
public class ReadOnlyPropertyNoReceiver {
    public final DeclarationContainer container;
    public final PropertyDecl descriptor;

    public ReadOnlyPropertyNoReceiver(DeclarationContainer container, PropertyDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
