package descriptorimpl;

import descriptors.FunctionDecl;

/** The declaration of a class constructor: a function declaration that visitors may treat apart. */
public interface ConstructorDecl extends FunctionDecl {
}
