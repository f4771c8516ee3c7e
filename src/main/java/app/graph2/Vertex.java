package app.graph2;

import app.message.Location2;

/**
 * A graph node whose forkCount counts the children registered through addFork.
 */
public class Vertex {
	/**
	 * The vertex's slot
	 */
	
	public final Location2 location;
	/**
	 * Initial suddenness score given at construction
	 */
	public final float initialSuddenness;
	/**
	 * The vertex's parent
	 */
	
	public Vertex parent;
	/**
	 * The number of forks from this vertex
	 */
	public int forkCount;
	/**
	 * A flag to indicate that listeners have been notified that this vertex was flushed
	 */
	public boolean flushed;
	/**
	 * A flag to indicate that the vertex is removed from the graph
	 */
	public boolean removed;

	/**
	 * addFork is overridable and runs here, before any subclass constructor body.
	 */
	public Vertex(Location2 location, Vertex parent, float broadcastSuddenness) {
		this.location = location;
		this.parent = parent;
		this.initialSuddenness = broadcastSuddenness;

		// increments the parent's fork counter
		addFork();
	}

	/**
	 * Removes this vertex from its parent's fork count
	 */
	public void unfork() {
		if (parent != null) {
			// There is no lower bound. remove() clears parent afterwards, so a repeated remove
			// does not decrement again.
			parent.forkCount--;
		}
	}

	/**
	 * @return The initial suddenness score of this vertex
	 */
	public float getInitialSuddenness2() {
		return initialSuddenness;
	}

	/**
	 * @return The parent, or null if there is none or it has been removed
	 */
	public final Vertex getLiveParent() {
		return parent == null || parent.removed ? null : parent;
	}

	/**
	 * Adds this vertex to its parent's fork count
	 */
	public void addFork() {
		if (parent != null) {
			parent.forkCount++;
		}
	}

	/**
	 * Marks the vertex as removed and detaches it from its parent
	 */
	public void remove() {
		// unfork must run before parent is cleared, since it needs the parent to decrement.
		removed = true;
		unfork();
		parent = null;
	}

	@Override
	public String toString() {
		return "Vertex{" +
				"location=" + location +
				", initialSuddenness=" + initialSuddenness +
				", parent=" + parent +
				", forkCount=" + forkCount +
				", flushed=" + flushed +
				", removed=" + removed +
				'}';
	}
}
