package reflection;

import descriptors.FunctionDecl;

/** A function (or getter, setter, constructor) found by reflection in its container. */
public class ReflectedFunction {
    public final DeclarationContainer container;
    public final FunctionDecl descriptor;

    public ReflectedFunction(DeclarationContainer container, FunctionDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
