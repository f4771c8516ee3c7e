package model;

/** Marker for a simple (non-flexible) type; its arguments can be read as an argument list. */
public interface SimpleTypeNode extends RigidTypeNode, ArgumentHolder {
}
