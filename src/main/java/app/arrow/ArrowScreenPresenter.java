package app.arrow;

import app.context.OrderContext;
import app.localization.StringsProvider;
import app.resources.ResourceProvider;
import reactive.Clock;
import session.MeasurementSession;

/**
 * The view session of the "go back?" arrow dialog: its model holds the navigation icon, title,
 * message and action button that the controller fills.
 */
public final class ArrowScreenPresenter extends MeasurementSession {
    public final ResourceProvider resources;
    /** The dialog's texts (this hides the session's order-context strings). */
    public final StringsProvider strings;

    public ArrowScreenPresenter(ResourceProvider resources, Clock scheduler, StringsProvider strings) {
        super(new OrderContext(), scheduler);
        this.resources = resources;
        this.strings = strings;
        this.model = new ArrowScreenModel();
        // Until a view binds, the view model is the screen's model.
        this.viewModel = this.model;
    }
}
