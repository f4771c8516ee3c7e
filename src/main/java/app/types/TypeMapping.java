package app.types;

/** Maps the types of a declaration to other types when the declaration is copied. */
public interface TypeMapping {
}
