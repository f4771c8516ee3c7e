package steps;

import java.util.function.Consumer;

import coordination.TopUpCoordinator;
import navigation.ObservableFactory;

/**
 * Launcher of a top-up step's child screen (kind 22 the saved card list, 26 the top-up flow): it
 * gets the request code; kind 26 opens the card top-up's confirmation (TopUpConfirmationActivity)
 * with it through the app's navigator, any other kind hands it on to a navigator that takes it.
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
        if (kind == 26 && navigator instanceof app.navigation.PassengerNavigator) {
            // The top-up flow's screen: the card top-up's confirmation (WalletTopUpPresenter).
            ((app.navigation.PassengerNavigator) navigator).launchActivity(
                    com.lanviren.taxi.android.presentation.view.TopUpConfirmationActivity.class, requestCode, app.transition.TransitionType.FROM_BOTTOM);
            return;
        }
        if (navigator instanceof Consumer) {
            ((Consumer<Object>) navigator).accept(requestCode);
        } else if (navigator instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, Object>) navigator).invoke(requestCode);
        }
    }
}
