/*
 * Toolbar variant of the destination model. It gives the parent no completion Runnable, forces the
 * toolbar state's second flag to true, and on finish sends a SHOW_TOOLBAR_ACTION event before
 * running its own DispatchTask.
 */
package app.pickup2;

import app.order3.CreateOrderStream;
import app.tasks4.DispatchTask;
import app.ui.model.CouponEvent;
import app.ui.model.FocusState;
import app.ui.model.OrderScreenCommand;

import java.util.function.Consumer;

public final class ToolbarDestinationModel extends DestinationEditModel {
    public final DispatchTask onFinishedCallback;

    public ToolbarDestinationModel(ResultConsumer consumer, CreateOrderStream store, DispatchTask callback) {
        super(consumer, store, null);
        this.onFinishedCallback = callback;
        isAvailable ();
    }

    @Override
    public final FocusState getToolbarState() {
        var state = super.getToolbarState();
        return new FocusState(state.visible, true);
    }

    @Override
    public final void onFinished() {
        runOnFinish ();
        var callback = onFinishedCallback;
        // The task runs when it is set and either the first launch is over or the model is
        // available, so isFirstLaunch true with the model unavailable skips it.
        if (callback != null && (!isFirstLaunch || isAvailable())) callback.run();
    }

    @Override
    public final void runOnFinish () {
        super.runOnFinish ();
        boolean available = isAvailable ();
        // The event payload is true only after the first launch and while the model is available.
        Boolean localizedError = !isFirstLaunch && available;
        ((Consumer) consumer).accept(new CouponEvent(OrderScreenCommand.SHOW_TOOLBAR_ACTION, localizedError));
    }
}
