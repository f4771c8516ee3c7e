package model;

/** Marker for a type that is not flexible: it has a single constructor and argument list. */
public interface RigidTypeNode extends TypeNode {
}
