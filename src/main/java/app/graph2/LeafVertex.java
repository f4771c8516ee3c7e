package app.graph2;

import app.message.Location2;

/**
 * Vertex that never changes its parent's fork count.
 */
public final class LeafVertex extends Vertex {


	public LeafVertex(Location2 slot, Vertex parent, float initialSuddenness) {
		super(slot, parent, initialSuddenness);
	}

	/**
	 * Both are no-ops, so the Vertex constructor's addFork call never counts a leaf in its parent.
	 */
	@Override
	public final void unfork() {
	}

	@Override
	public final void addFork() {
	}

}
