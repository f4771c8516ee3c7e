/*
 * Shows one transaction: after subscribing, it emits SHOW_TRANSACTION with the ChargeRecord, and
 * an EXIT event finishes it. setupViews builds a FlowScreen with a back arrow and back text,
 * registers a tracker callback on it and stores it in content. createController returns that
 * stored screen.
 */
package app.screens;

import app.action.ActionEvent;
import app.core.OrderRecord;
import app.payment.charge.ChargeRecord;
import app.controller.ViewController;
import app.core3.FlowScreen;
import app.core3.MultiplexedCallback;
import app.core3.SessionComponent;
import app.intents.TransactionEvent;
import app.intents.TransactionKind;
import app.phone.TransactionCommand;
import app.tasks.ComponentHolder;
import session.MeasurementSession;
import strings.LocalizedStrings;

public final class TransactionScreen extends ViewController {

    public final ChargeRecord transaction;
    /**
     * Null until setupViews runs, and createController returns it as it is.
     */
    public FlowScreen content;

    public TransactionScreen(ComponentHolder holder, ChargeRecord transaction) {
        super(holder);
        this.transaction = transaction;
        // Assigned only after the base constructor returns.
        argumentFactory = new EventFactory(15);
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        emitIntentWithData(TransactionCommand.SHOW_TRANSACTION, transaction);
    }

    @Override
    public final void onEvent(ActionEvent event) {
        if (((TransactionEvent) event).kind == TransactionKind.EXIT) {
            finish2();
        }
    }

    @Override
    public final MeasurementSession createController() {
        return content;
    }

    @Override
    public final void setupViews() {
        OrderRecord orders = createActor();
        ob.a_2.g(orders);
        FlowScreen screen = new FlowScreen(orders, 0);
        LocalizedStrings texts = screen.config.get();
        SessionComponent component = (SessionComponent) screen.viewModel;
        component.navigator.set(screen.labels.get("ARROW_LEFT"));
        component.navigator.attach(texts.backText());
        // The tracker callback gets both the screen and its localized texts.
        component.tracker.register(new MultiplexedCallback(0, screen, texts));
        content = screen;
    }

}
