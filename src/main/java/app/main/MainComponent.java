package app.main;

import app.inject.ProviderSupplier;

/** The main screen's component: its graph hands out the shared dependencies. */
public final class MainComponent {
    /** The providers of the component's graph. */
    public static final class Graph {
        public final ProviderSupplier eventHubProvider;

        public Graph(ProviderSupplier eventHubProvider) {
            this.eventHubProvider = eventHubProvider;
        }
    }

    public final Graph graph;

    public MainComponent(Graph graph) {
        this.graph = graph;
    }
}
