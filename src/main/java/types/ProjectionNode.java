package types;

/** Marker for a type argument (a type projection) that the type checker handles. */
public interface ProjectionNode {
}
