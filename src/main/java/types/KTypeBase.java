package types;

import model.TypeNode;

/** A Kotlin type as the type checker's operations take it (simple, flexible or captured). */
public interface KTypeBase extends TypeNode {
}
