package app.functions;

import app.declarations.FunctionDeclaration;

/** A simple (non-constructor, non-accessor) function declaration. */
public interface SimpleFunction extends FunctionDeclaration {
}
