package types;

import model.ConstructorNode;

/** A type constructor of the reflection type system: the class or type parameter a type is built on. */
public interface TypeCtor extends ConstructorNode {
}
