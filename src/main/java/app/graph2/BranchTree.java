package app.graph2;

import java.util.ArrayList;
import java.util.List;

/** The graph's vertices seen as branches: the leaves are the vertices that no live vertex forks from. */
public final class BranchTree {
    public final Iterable<Vertex> vertices;

    public BranchTree(Iterable<Vertex> vertices) {
        this.vertices = vertices;
    }

    /** The live vertices with no fork of their own. */
    public List<Vertex> leaves() {
        List<Vertex> leaves = new ArrayList<>();
        for (Vertex vertex : vertices) {
            if (!vertex.removed && vertex.forkCount == 0) {
                leaves.add(vertex);
            }
        }
        return leaves;
    }
}
