package reflection;

import descriptorimpl.PropertyDecl;

/** A var property with context receivers, found by reflection in its container. */
public class MutablePropertyWithContext {
    public final DeclarationContainer container;
    public final PropertyDecl descriptor;

    public MutablePropertyWithContext(DeclarationContainer container, PropertyDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
