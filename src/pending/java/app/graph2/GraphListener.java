package app.graph2;

import java.util.AbstractList;
import java.util.ArrayList;

import app.message.SlotSink;

/**
 * Graph change callbacks. PruneTask passes onFlushed a one-element list of slots.
 */
public interface GraphListener {

	void onVertexAdded(SlotSink vertexSlot);

	void onChainRemoved(AbstractList vertexesRemoved);

	void onForkChanged(boolean isAdded, AbstractList forkedSlots);

	void onFlushed(ArrayList vertex);
}
