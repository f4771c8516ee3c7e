package reflection;

import descriptorimpl.PropertyDecl;

/** A val property with one receiver (dispatch or extension), found by reflection in its container. */
public class ReadOnlyPropertyOneReceiver {
    public final DeclarationContainer container;
    public final PropertyDecl descriptor;

    public ReadOnlyPropertyOneReceiver(DeclarationContainer container, PropertyDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
