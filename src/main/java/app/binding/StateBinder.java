package app.binding;

import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Hands a screen state to the screen's view model, chosen by kind: 18 the not-enough-funds page
 * state. A view model that keeps its state in a state flow gets it set there; one that consumes
 * states gets it passed.
 */
public final class StateBinder implements Function1<Object, Unit> {
    public final Object state;
    public final int kind;

    public StateBinder(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object viewModel) {
        if (viewModel instanceof MutableStateFlow) {
            ((MutableStateFlow<Object>) viewModel).setValue(state);
        } else if (viewModel instanceof Consumer) {
            ((Consumer<Object>) viewModel).accept(state);
        }
        return Unit.INSTANCE;
    }
}
