package app.typesystem;

/** A reference to a type, as a declaration's copy builder takes its new return type. */
public interface TypeRef {
}
