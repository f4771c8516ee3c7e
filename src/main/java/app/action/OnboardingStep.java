/*
 * Base for the onboarding steps of a PassengerAddCreditCardController flow. It reaches the
 * session, repository and log through the flow's host, and it shows children through the flow's
 * childController. canRun and requestAsync go together: subclasses check canRun and then call
 * requestAsync with a supplier and a consumer.
 */
package app.action;

import java.util.function.Consumer;
import java.util.function.Supplier;

import app.controller.Controller;
import app.core.SwitchAdapter;
import app.flow.Step;
import logging.Logger2;
import logging.Logger2;
import app.loglevel.LogLevel;
import app.payment3.PassengerAddCreditCardController;
import app.tasks.Repository;
import app.session2.SessionManager;

public abstract class OnboardingStep extends Step {
    public final Logger2 logger = Logger2.forClass(getClass());
    public final PassengerAddCreditCardController flow;

    public OnboardingStep(PassengerAddCreditCardController flow) {
        this.flow = flow;
    }

    @Override
    public final void onCancel() {
        // Cancelling any single step finishes the whole flow.
        flow.finish2();
    }

    public final boolean canRun() {
        Controller controller = this.flow;
        // Asks the flow's child controller whether the flow may show a child now.
        return controller.childController.canShow(controller);
    }

    public final SessionManager getAppState() {
        return flow.host.userSession;
    }

    public final Repository getRepository() {
        return flow.host.appComponent.repository;
    }

    public final void logTrace(String format, Object... args) {
        Logger2 appLogger = flow.log;
        // The message is tagged "ChildManager" and written at TRACE to the flow's log, not to this
        // step's logger.
        String message = Controller.formatCall("ChildManager", format, args);
        appLogger.log(LogLevel.TRACE, null, message);
    }

    public final reactive.Completable requestAsync(Supplier supplier, Consumer consumer) {
        Controller controller = this.flow;
        // The child is shown with the caller's supplier and consumer. The result is then wrapped
        // through SwitchAdapter(4) in an f60.a_2 of mode 5 to give a Completable.
        w50.g_2 observable = controller.childController.show(controller, supplier, consumer);
        SwitchAdapter adapter = new SwitchAdapter(4);
        observable.getClass();
        return com.bumptech.glide.d_2.n(new f60.a_2(5, observable, adapter));
    }
}
