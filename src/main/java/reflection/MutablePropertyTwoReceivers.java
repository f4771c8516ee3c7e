package reflection;

import descriptorimpl.PropertyDecl;

/** A var property with two receivers (dispatch and extension), found by reflection in its container. */
public class MutablePropertyTwoReceivers {
    public final DeclarationContainer container;
    public final PropertyDecl descriptor;

    public MutablePropertyTwoReceivers(DeclarationContainer container, PropertyDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
