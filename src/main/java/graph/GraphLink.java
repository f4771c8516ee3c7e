package graph;

/** A link between two nodes of the change graph. */
public interface GraphLink {
}
