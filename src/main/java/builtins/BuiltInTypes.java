package builtins;

/** The built-in Kotlin types (Any, Nothing, primitives ...) of a module, as a type context offers them. */
public interface BuiltInTypes {
}
