package app.modules;

import reactive.ActivityObservable;

/** A screen module as its component holder keeps it: graph.state gives the module's sources, such as the tips. */
public class ModuleHandle {
    public final Graph graph;

    public ModuleHandle(TipsSource tipsSource) {
        this.graph = new Graph(new State(tipsSource));
    }

    public static final class Graph {
        public final State state;

        public Graph(State state) {
            this.state = state;
        }
    }

    public static final class State {
        public final TipsSource tipsSource;

        public State(TipsSource tipsSource) {
            this.tipsSource = tipsSource;
        }
    }

    /** Gives the account whose default tip the tips screen sets (an Optional of its id; empty: the app's default). */
    public interface TipsSource {
        ActivityObservable observeTips();
    }
}
