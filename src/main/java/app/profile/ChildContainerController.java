/*
 * An abstract flow step that owns a child controller and, when shown, asks the nearest hosting
 * controller above it to present that child. show() walks parent() links past container steps
 * whose childController is still null, falling back to rootController when it reaches a step that
 * is not a container. It then asks that host's own childController whether it can present,
 * building either a presenting completable or a failing one. Both outcomes go through a single
 * subscription. release() cancels the child only once the superclass has actually marked the step
 * released. Subclasses supply createChild() and showStep().
 */
package app.profile;

import app.action.ValueSupplier;
import app.checkout.list.SwitchConsumer;
import app.completable.CompletableOp;
import app.completable.ErrorSource;
import app.controller.Controller;
import app.dispatch.Dispatcher;
import app.flow.Step;
import app.common.DataType;
import app.messaging2.MultiHandler;
import app.navigation.PassengerNavigator;
import observers.CallbackObserver;
import app.presenters.MainScreenPresenter;
import reactive.Completable;
import reactive.Observable;
import app.tasks3.DeferredAction;

public abstract class ChildContainerController extends Step {

    public final Controller rootController;
    public final MainScreenPresenter router;

    /**
     * Null means no child is active: show() then skips this container when it is an ancestor, and
     * release() has nothing to cancel.
     */
    public Controller childController;

    public ChildContainerController(Controller rootController, MainScreenPresenter router) {
        this.rootController = rootController;
        this.router = router;
    }

    @Override
    public void release() {
        super.release();
        // super.release() decides the released flag; if it stays false, the child controller is
        // left running.
        if (!released) {
            return;
        }
        Controller baseController = childController;
        if (baseController != null) {
            baseController.cancel();
        }
    }

    public abstract Controller createChild();

    public abstract void showStep(int index, PassengerNavigator passengerNavigator);

    @Override
    public void show() {
        Step parent = parent();
        Controller host;
        // Use the nearest ancestor container's child controller, else the root controller.
        while (true) {
            if (!(parent instanceof ChildContainerController)) {
                host = this.rootController;
                break;
            }
            host = ((ChildContainerController) parent).childController;
            if (host != null) {
                break;
            }
            parent = parent.parent();
        }
        Completable completable;
        // The host's own childController decides whether it can present. When it refuses, the
        // failing completable carries a message ending with host.describe(), so the one
        // subscription below receives the error just as it would a normal result.
        if (host.childController.canPresent(host)) {
            Observable eventsObservable = host.childController.present(host,
                    new ValueSupplier(this, 18), new SwitchConsumer(this, 20));
            completable = com.bumptech.glide.d_2.n(
                    new CompletableOp(5, eventsObservable, new MultiHandler(6)));
        } else {
            Exception exception = new Exception(
                    DataType.concat("Controller can't show child. Controller = ", host.describe()));
            completable = com.bumptech.glide.d_2.n(
                    new ErrorSource(exception, 1));
        }
        completable.subscribe(
                new CallbackObserver(
                        0,
                        new Dispatcher(this, 1),
                        new DeferredAction(this, 24))
        );
    }
}
