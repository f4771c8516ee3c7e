package model;

/** Marker for a captured type, made from a projection of a type argument. */
public interface CapturedTypeNode extends SimpleTypeNode {
}
