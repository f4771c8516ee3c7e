package model;

/** Marker for a type constructor (the class or type parameter a type is built on). */
public interface ConstructorNode {
}
