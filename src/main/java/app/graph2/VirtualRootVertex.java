package app.graph2;

import app.common.DataType;

/**
 * Root vertex of the graph; it has no location and no parent.
 */
public final class VirtualRootVertex extends Vertex {

	
	public final logging.Logger2 logger = logging.Logger2.forClass(VirtualRootVertex.class);

	public VirtualRootVertex() {
		// Null parent, so the addFork call in the constructor changes nothing.
		super(null, null, 0.0f);
	}

	/**
	 * @throws RuntimeException always
	 */
	@Override
	public final float getInitialSuddenness2() {
		throw new RuntimeException("Do not invoke getInitialSuddenness() for VirtualRootVertex");
	}

	/**
	 * Logs an error if the root still has more than one fork, then removes it
	 */
	@Override
	public final void remove() {
		// Only logged. The root is still marked removed and detached below.
		if (forkCount > 1) {
			Exception e = new Exception("Removing virtual vertex when fork count >1 ");
			logger.error(e);
		}
		super.remove();
	}

	@Override
	public final String toString() {
		return DataType.concat("VirtualRootVertex-", super.toString());
	}

}
