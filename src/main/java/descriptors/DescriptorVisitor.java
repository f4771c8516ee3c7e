package descriptors;

import descriptorimpl.ConstructorDecl;
import descriptorimpl.GetterDecl;
import descriptorimpl.PropertyDecl;
import descriptorimpl.SetterDecl;

/** Visits declarations by their kind; each visit gives the visitor's result for that declaration. */
public interface DescriptorVisitor {
    Object visitFunction(FunctionDecl descriptor, Object data);

    Object visitProperty(PropertyDecl descriptor, Object data);

    Object visitConstructor(ConstructorDecl descriptor, Object data);

    Object visitGetter(GetterDecl descriptor, Object data);

    Object visitSetter(SetterDecl descriptor, Object data);
}
