package graph;

import java.util.ArrayList;

import app.graph2.Vertex;

/** The vertices of a fork graph in the order they were added (the root is not among them). */
public final class VertexList extends ArrayList<Vertex> {
}
