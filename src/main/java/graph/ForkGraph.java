package graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import app.graph2.BranchTree;
import app.graph2.GraphListener;
import app.graph2.PruneTask;
import app.graph2.Vertex;
import app.graph2.VirtualRootVertex;
import app.message.Location2;
import geometry.DistanceUtils;

/**
 * Graph of location fixes: every vertex hangs off a parent, the virtual root at the top, and a
 * parent with several children is a fork. Processor adds the vertices; PruneTask removes them.
 */
public final class ForkGraph {
    /** A fix closer than this to a vertex (in meters, or within the fix's accuracy) is in its range. */
    private static final float RANGE_METERS = 50.0f;

    public final Object handler;
    public final Object root = new VirtualRootVertex();
    public final Object listeners = new LinkedList<GraphListener>();
    public final Object vertexList = new VertexList();
    public final Object tree = new BranchTree((Iterable<Vertex>) vertexList);
    /** Vertices in the order they were added, the root first. */
    public final Object queue = new LinkedList<Vertex>();
    /** Each vertex with its pending PruneTask. */
    public final Object vertexMap = new HashMap<Vertex, PruneTask>();
    /** The newest vertex of the branch that listeners follow. */
    public Object tail;

    public ForkGraph(Object handler) {
        this.handler = handler;
        ((LinkedList<Vertex>) queue).add((Vertex) root);
    }

    public void addListener(GraphListener listener) {
        ((LinkedList<GraphListener>) listeners).add(listener);
    }

    public void removeListener(GraphListener listener) {
        ((LinkedList<GraphListener>) listeners).remove(listener);
    }

    /** True when the fix lies in the vertex's range; the root has no location and takes any fix. */
    public boolean isWithin(Vertex vertex, Location2 location) {
        if (vertex.removed) {
            return false;
        }
        if (vertex.location == null) {
            return true;
        }
        float range = Math.max(RANGE_METERS, location.accuracy);
        return DistanceUtils.distance(vertex.location, location) <= range;
    }

    /** The vertices a fix out of every range may follow: the live leaves, or the root when there are none. */
    public Collection<Vertex> findCandidates(Location2 location, VertexList vertices, Object a, Object b, Object c) {
        ArrayList<Vertex> candidates = new ArrayList<>(new BranchTree((Iterable<Vertex>) vertices).leaves());
        if (candidates.isEmpty() && !((Vertex) root).removed) {
            candidates.add((Vertex) root);
        }
        return candidates;
    }

    /** One chain per given vertex: its live ancestors below the root, oldest first, ending with it. */
    public ArrayList<LinkedList<Vertex>> buildChains(Iterable vertices, boolean skipFlushed) {
        ArrayList<LinkedList<Vertex>> chains = new ArrayList<>();
        for (Object item : vertices) {
            LinkedList<Vertex> chain = new LinkedList<>();
            for (Vertex vertex = (Vertex) item; vertex != null && vertex != root; vertex = vertex.getLiveParent()) {
                if (skipFlushed && vertex.flushed) {
                    break;
                }
                chain.addFirst(vertex);
            }
            if (!chain.isEmpty()) {
                chains.add(chain);
            }
        }
        return chains;
    }

    /** The chains that end at the tree's leaves. */
    public ArrayList<LinkedList<Vertex>> collectBranches(BranchTree branches, boolean skipFlushed) {
        return buildChains(branches.leaves(), skipFlushed);
    }

    /** The longest chain (most vertices; by meters when byDistance); on a tie the earlier one. */
    public LinkedList<Vertex> pickBest(ArrayList chains, boolean byDistance) {
        LinkedList<Vertex> best = null;
        double bestSize = -1;
        for (Object item : chains) {
            LinkedList<Vertex> chain = (LinkedList<Vertex>) item;
            double size = byDistance ? DistanceUtils.length(chain) : chain.size();
            if (size > bestSize) {
                best = chain;
                bestSize = size;
            }
        }
        return best;
    }

    public LinkedList<Vertex> selectBranch(ArrayList<LinkedList<Vertex>> chains, boolean byDistance) {
        return pickBest(chains, byDistance);
    }

    /** Takes the vertex out of the graph and all of its bookkeeping. */
    public void removeVertex(Vertex vertex) {
        vertex.remove();
        for (Iterator<Vertex> it = ((Iterable<Vertex>) vertexList).iterator(); it.hasNext(); ) {
            if (it.next() == vertex) {
                it.remove();
            }
        }
        ((LinkedList<Vertex>) queue).remove(vertex);
        ((HashMap<Vertex, PruneTask>) vertexMap).remove(vertex);
        if (tail == vertex) {
            tail = null;
        }
    }
}
