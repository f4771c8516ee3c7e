package reflection;

import descriptorimpl.PropertyDecl;

/** A val property with context receivers, found by reflection in its container. */
public class ReadOnlyPropertyWithContext {
    public final DeclarationContainer container;
    public final PropertyDecl descriptor;

    public ReadOnlyPropertyWithContext(DeclarationContainer container, PropertyDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
