package steps;

import java.util.function.Consumer;

import coordination.TopUpCoordinator;
import navigation.ObservableFactory;

/**
 * Launcher of a top-up step's child screen (kind 22 the saved card list, 26 the top-up flow): it
 * gets the request code and hands it on to the navigator of the coordinator's flow runner, which
 * starts the screen.
 */
public final class StepFactory implements Consumer<Integer> {
    public final Object coordinator;
    public final int kind;

    public StepFactory(Object coordinator, int kind) {
        this.coordinator = coordinator;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Integer requestCode) {
        Object runner = coordinator instanceof TopUpCoordinator ? ((TopUpCoordinator) coordinator).flowRunner : null;
        Object navigator = runner instanceof ObservableFactory ? ((ObservableFactory) runner).navigator : runner;
        if (navigator instanceof Consumer) {
            ((Consumer<Object>) navigator).accept(requestCode);
        } else if (navigator instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, Object>) navigator).invoke(requestCode);
        }
    }
}
