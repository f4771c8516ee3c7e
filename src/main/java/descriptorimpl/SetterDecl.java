package descriptorimpl;

import descriptors.FunctionDecl;

/** The declaration of a property's setter: a function declaration that visitors may treat apart. */
public interface SetterDecl extends FunctionDecl {
}
