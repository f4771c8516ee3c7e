package presenter;

import app.properties.Properties;
import app.reactive.DisposableBag;
import app.session2.StateKey;

/**
 * A presenter of one step of a flow: its model's state says which options the step has, and
 * proceed moves on to the next step.
 */
public abstract class StepPresenter {
    public final DisposableBag disposables = new DisposableBag(0);
    public final Model model;

    public StepPresenter(Model model) {
        this.model = model;
    }

    /** Switches a state of the step's screen on or off. */
    public abstract void setState(StateKey key, boolean on);

    /** Moves on to the next step. */
    public abstract void proceed();

    /** The step's data: state holds the set of options the step offers. */
    public static final class Model {
        public final Properties.Property state;

        public Model(Properties.Property state) {
            this.state = state;
        }
    }
}
