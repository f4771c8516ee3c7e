package reflection;

import descriptorimpl.PropertyDecl;

/** A val property with both a dispatch and an extension receiver, found by reflection in its container. */
public class ReadOnlyPropertyTwoReceivers {
    public final DeclarationContainer container;
    public final PropertyDecl descriptor;

    public ReadOnlyPropertyTwoReceivers(DeclarationContainer container, PropertyDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
