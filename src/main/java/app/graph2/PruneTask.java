/*
 * Prunes one vertex from a ForkGraph once the posted delay has passed. run trims competing
 * branches, removes the vertex and tells listeners it was flushed. When the vertex hangs directly
 * off a live root that has several forks, only the branch picked by selectBranch survives. If that
 * branch is not the vertex's own, the vertex's branch is dropped instead and no flush is reported.
 */
package app.graph2;
import graph.ForkGraph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

import app.message.Location2;
import android.os.Handler;

public final class PruneTask implements Runnable {

	public final ForkGraph graph;
	public boolean done;
	public final Vertex vertex;

	/**
	 * Schedules itself 60000 ms (60 s) later. This requires the graph's handler to be a
	 * Handler.
	 */
	public PruneTask(ForkGraph mothershipGraph, Vertex pruneVertex) {
		graph = mothershipGraph;
		vertex = pruneVertex;
		((Handler) mothershipGraph.handler)
				.postDelayed(this, 60000L);
	}

	@Override
	public final void run() {
		// This is set before any pruning starts, so done is already true if a removal throws.
		done = true;

		Vertex currentVertex = vertex;
		Vertex parent = currentVertex.getLiveParent();


		// run needs graph.tree to be a BranchTree, graph.root a Vertex and graph.listeners a
		// LinkedList of GraphListener, or a cast throws ClassCastException.
		BranchTree branches = (BranchTree) graph.tree;
		Vertex root = (Vertex) graph.root;
		// getLiveParent returns null for a removed parent, so this root-level trimming is skipped
		// in that case.
		if (parent == root && root.forkCount > 1 && !root.removed) {
			ArrayList<LinkedList<Vertex>> listAll = graph.collectBranches(branches, true);
			LinkedList<Vertex> longestBranch = graph.selectBranch(listAll, false);
			if (!longestBranch.getFirst().equals(currentVertex)) {

				for (LinkedList<Vertex> branch : listAll) {

					if (branch.getFirst().equals(currentVertex)) {
						for (Vertex branchVertex : branch) {
							graph.removeVertex(branchVertex);
						}
					}
				}
				// Returning here skips both the removal of currentVertex below and the onFlushed
				// notice.
				return;
			} else {
				for (LinkedList<Vertex> branch : listAll) {

					if (!branch.getFirst().equals(currentVertex)) {
						for (Vertex branchVertex : branch) {
							graph.removeVertex(branchVertex);
						}
					}
				}
			}
		}

		if (currentVertex.forkCount > 1) {
			ArrayList<LinkedList<Vertex>> listAll = graph.collectBranches(branches, true);
			LinkedList<Vertex> longestBranch = graph.selectBranch(listAll, false);

			// get(1) needs every branch to hold at least two vertices; a shorter branch throws
			// IndexOutOfBoundsException.
			Vertex branchVertex2 = longestBranch.get(1);
			for (LinkedList<Vertex> branch : listAll) {

				Vertex branchVertex = branch.get(1);
				if (!branchVertex2.equals(branchVertex)) {

					for (Vertex branchVertex3 : branch) {
						// currentVertex is spared here because it is removed just below, after all
						// the side branches.
						if (!currentVertex.equals(branchVertex3)) {
							graph.removeVertex(branchVertex3);
						}
					}
				}
			}
		}

		graph.removeVertex(currentVertex);

		// The flushed flag stops listeners from hearing about the same vertex twice.
		if (!currentVertex.flushed) {
			Location2[] eventArray = {currentVertex.location};
			ArrayList<Location2> arrayList = new ArrayList<>(Arrays.asList(eventArray));
			for (GraphListener listener : (LinkedList<GraphListener>) graph.listeners) {
				listener.onFlushed(arrayList);
			}
			currentVertex.flushed = true;

		}

	}
}
