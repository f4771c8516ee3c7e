package model;

/** Marker for any type the type checker handles. */
public interface TypeNode {
}
