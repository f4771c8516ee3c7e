package app.auth;

import app.base.ScreenHost;
import app.context.OrderContext;
import app.controller.ActivityBaseController;
import app.tasks.ComponentHolder;
import session.MeasurementSession;

/**
 * The app's sign-in screen, opened when the app's state asks for authorization. It runs on a plain
 * view session of its own and keeps the screen host it was opened on.
 */
public final class AuthPresenter extends ActivityBaseController {
    public final ScreenHost screenHost;

    public AuthPresenter(ComponentHolder context, ScreenHost screenHost) {
        super(context);
        this.screenHost = screenHost;
    }

    @Override
    public MeasurementSession createController() {
        return new MeasurementSession(new OrderContext(), null) {
        };
    }

    @Override
    public void setupViews() {
    }
}
