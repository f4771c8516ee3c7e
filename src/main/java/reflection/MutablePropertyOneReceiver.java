package reflection;

import descriptorimpl.PropertyDecl;

/** A var property with one receiver (dispatch or extension), found by reflection in its container. */
public class MutablePropertyOneReceiver {
    public final DeclarationContainer container;
    public final PropertyDecl descriptor;

    public MutablePropertyOneReceiver(DeclarationContainer container, PropertyDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
