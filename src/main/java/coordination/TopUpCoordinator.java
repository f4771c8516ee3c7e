package coordination;

/** Runs the wallet's top-up steps: flowRunner launches the top-up flow once the amount is accepted. */
public class TopUpCoordinator extends topup.FlowCoordinator {
    public final Object flowRunner;
    /** The holder that the flow's screens are built on. */
    public final Object holder;

    public TopUpCoordinator(Object flowRunner, Object holder) {
        this.flowRunner = flowRunner;
        this.holder = holder;
    }

    /** Opens the step's child screen through the flow runner (a navigation.ObservableFactory). */
    @Override
    public w50.g_2 runStep(Object parent, Object childSupplier, Object launcher) {
        return ((navigation.ObservableFactory) flowRunner).open(parent, childSupplier, launcher);
    }
}
