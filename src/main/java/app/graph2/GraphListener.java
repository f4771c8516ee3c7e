package app.graph2;
import graph.ForkGraph;

import java.util.AbstractList;
import java.util.ArrayList;

import app.message.Location2;

/**
 * ForkGraph change callbacks. PruneTask passes onFlushed a one-element list of slots.
 */
public interface GraphListener {

	void onVertexAdded(Location2 vertexSlot);

	void onChainRemoved(AbstractList vertexesRemoved);

	void onForkChanged(boolean isAdded, AbstractList forkedSlots);

	void onFlushed(ArrayList vertex);
}
