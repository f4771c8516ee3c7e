package app.declarations;

/** A function declaration that a copy builder builds (a simple function is one). */
public interface FunctionDeclaration {
}
