package drawing;

/** A node of the UI tree that draws its part of the screen; it may read the tree's local values where it sits. */
public interface DrawNode {
}
