/*
 * Drives a screen where the user types a text value, kept as phoneNumber, and sends it as an
 * app-feedback request tagged with a BookingStage. setupViews builds the ReferrerHolder session
 * and the FlowScreen that onAction and createController later rely on, so it has to run before
 * them. onAction maps ConsentStep ordinals to closing, validating input, sending, or closing with
 * finished2 set. Sending issues a ClientAddAppFeedbackRequest through the session's registry and
 * subscribes to the transformed reply.
 */
package app.screens;

import app.action.ActionEvent;
import app.core.OrderRecord;
import app.action.TaskRunnable;
import app.api.BookingStage;
import app.api.ClientAddAppFeedbackRequest;
import app.consent.ConsentEvent;
import app.consent.ConsentStep;
import app.controller.ViewController;
import app.core3.FlowScreen;
import app.dispatch8.StateHolder;
import app.fragment.ControllerComponent;
import app.graph.AppComponentGraph;
import app.inject.ProvisionChecks;
import app.loader.ConfigMapper;
import app.messages.HandlerRegistry;
import app.phone.SendCommand;
import app.referrer.ReferrerHolder;
import single.ObservableFilter;
import singles.SingleOperator;
import app.handler.ResultHandler;
import app.rx.RxSchedulers;
import reactive.Single;
import observers.CallbackObserver;
import x50.Disposable;
import session.MeasurementSession;
import app.tasks.ComponentHolder;
import app.ui6.EditablePresenter;
import app.util3.CollectionUtils;
import strings.LocalizedStrings;

public final class ConsentPresenter extends ViewController
{
    /**
     * Sent as the topic of each feedback request built in onAction.
     */
    public final BookingStage request;
    public FlowScreen screenModel;
    /**
     * Set to true only by the step-3 action, just before finishing.
     */
    public boolean finished2;
    /**
     * Holds the last text received from a step-1 action. Step 2 sends whatever is stored, which is
     * null if no step-1 input came first.
     */
    public String phoneNumber;
    public ReferrerHolder session;

    @Override
    public final void subscribeToEvents()
    {
        super.subscribeToEvents();
        // Sending starts disabled and is enabled only when a step-1 input validates.
        this.emitIntentWithData(SendCommand.ALLOW_SEND, Boolean.FALSE);
    }

    @Override
    public final void setupViews()
    {
        AppComponentGraph graph = this.host.appComponent.orderRepository;

        // Kept for onAction, which reaches the request registry through this holder's target.
        this.session = new ReferrerHolder((StateHolder) graph.menuProvider.get(), 21);

        OrderRecord dependencies = graph.moduleConfig.getOrderRepository();
        // Fails at once if the graph did not supply the order dependencies the screen is built
        // from.
        ProvisionChecks.requireProvided(dependencies);

        FlowScreen screen = new FlowScreen(dependencies, 4);
        LocalizedStrings strings = screen.stringSource.getStrings();

        ControllerComponent component = (ControllerComponent) screen.controller;
        component.navigator.setNavigationIcon(screen.iconSource.getIcon("ARROW_LEFT"));
        component.navigator.setTitle(strings.getBackLabel());
        component.primaryController.setItems(strings.getPrimaryLabel());

        EditablePresenter presenter = component.secondaryController;
        presenter.setLabel(strings.getInputHint());
        component.tertiaryController.setItems(strings.getTertiaryLabel());
        // Focus is requested only after the input's hint has been set.
        presenter.requestFocus();
        // Assigned last, so createController returns null if it is called before setupViews.
        this.screenModel = screen;
    }

    @Override
    public final MeasurementSession createController()
    {
        return screenModel;
    }

    @Override
    public final void onAction(ActionEvent event)
    {
        ConsentEvent signal = (ConsentEvent) event;
        // Dispatches on the ordinal, so reordering the ConsentStep constants changes which branch
        // runs.
        int step = ((ConsentStep) signal.kind).ordinal();

        if (step == 0) {
            this.finish2();
        } else if (step == 1) {
            String code = (String) signal.value;

            this.phoneNumber = code;
            Boolean valid = CollectionUtils.validate(code);

            // The validation result directly sets whether the send action is enabled.
            this.emitIntentWithData(SendCommand.ALLOW_SEND, valid);
        } else if (step == 2) {
            this.emitIntentWithData(SendCommand.SHOW_PROGRESS, Boolean.TRUE);

            ReferrerHolder holder = this.session;
            StateHolder target = (StateHolder) holder.target;
            HandlerRegistry registry = ((session.CurrentUser) target.source).registry;
            String phoneNumber = this.phoneNumber;

            ClientAddAppFeedbackRequest request = new ClientAddAppFeedbackRequest();
            request.topic = this.request;

            request.text = phoneNumber;
            Single feedback = registry.session.request(request);
            // The reply first goes through a ConfigMapper filter and then a TaskRunnable operator,
            // each wrapped by d_2.q. It is then delivered to ResultHandler on
            // RxSchedulers.scheduler.
            Single phones = com.bumptech.glide.d_2.q(new ObservableFilter(feedback, new ConfigMapper(22), 1));
            Single mapped = com.bumptech.glide.d_2.q(new SingleOperator(phones, new TaskRunnable(this, 19), 2));

            CallbackObserver subscriber = new CallbackObserver(1, new ResultHandler(this, 16), RxSchedulers.scheduler);
            mapped.subscribeWith(subscriber);

            Disposable[] tasks = new Disposable[]{subscriber};
            // The observer is tracked with the controller's other subscriptions.
            this.subscriptions.add(tasks);
        } else if (step == 3) {
            this.finished2 = true;
            this.finish2();
        }
    }

    public ConsentPresenter(ComponentHolder holder, BookingStage request)
    {
        super(holder);

        this.request = request;
        this.argumentFactory = new EventFactory(0);
    }
}
