package layoutcoords;

/** The layout coordinates of a laid-out node, as a scrollable container's child tracker keeps them. */
public interface NodeCoordinates {
}
