package coordination;

/** Runs the wallet's top-up steps: flowRunner launches the top-up flow once the amount is accepted. */
public class TopUpCoordinator {
    public final Object flowRunner;

    public TopUpCoordinator(Object flowRunner) {
        this.flowRunner = flowRunner;
    }
}
