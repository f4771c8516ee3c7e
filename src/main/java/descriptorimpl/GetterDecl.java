package descriptorimpl;

import descriptors.FunctionDecl;

/** The declaration of a property's getter: a function declaration that visitors may treat apart. */
public interface GetterDecl extends FunctionDecl {
}
