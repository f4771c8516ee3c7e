package app.presenter;

import app.confirm.ConfirmationModel;
import app.context.OrderContext;
import app.localization.StringsProvider;
import app.resources.ResourceProvider;
import app.signup.PhoneSignupModel;
import reactive.Clock;
import session.MeasurementSession;

/**
 * The view session of a simple sign-in screen; kind picks the screen's model: 11 the confirmation
 * dialog (ConfirmationModel), 13 phone signup (PhoneSignupModel); other kinds have none.
 */
public final class GenericPresenter extends MeasurementSession {
    public final int kind;
    /** The texts of the sign-in dialogs (this hides the session's order-context strings). */
    public final StringsProvider strings;
    public final ResourceProvider resources;
    public final Object model;
    /** The view shown now, if any: the controller's commands go to it (none is kept while no view is set). */
    public app.transition.ScreenView screenView;

    public GenericPresenter(StringsProvider strings, Clock scheduler, ResourceProvider resources, int kind) {
        super(new OrderContext(), scheduler);
        this.kind = kind;
        this.strings = strings;
        this.resources = resources;
        this.model = buildModel(kind);
        // Until a view binds, the view model is the screen's model.
        this.viewModel = this.model;
    }

    private static Object buildModel(int kind) {
        switch (kind) {
            case 11:
                return new ConfirmationModel();
            case 13:
                return new PhoneSignupModel();
            default:
                return null;
        }
    }

    @Override
    public void onEvent(action.ActionPayload event) {
        if (screenView != null) {
            screenView.onScreenEvent(event);
        }
    }
}
