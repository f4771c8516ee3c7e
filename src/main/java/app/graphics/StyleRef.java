package app.graphics;

/** The brush a path is painted with by a node's draw target. */
public interface StyleRef {
}
