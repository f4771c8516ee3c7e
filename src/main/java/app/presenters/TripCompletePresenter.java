/*
 * Drives the screen shown after a trip. bindDetails fills the layout and texts and takes
 * dependencies from the app component. subscribeToEvents then emits the payment status and the
 * current rating, and onEvent reacts to user actions. subscribeToEvents reads resourceHelper,
 * which only bindDetails sets, so when a payment exists bindDetails must already have run.
 * submitRatings updates two stored review counters, sends the rating and adds the request to
 * subscriptions.
 */
package app.presenters;

import java.util.Optional;

import app.action.ActionEvent;
import action.ActionPayload;
import app.core.OrderRecord;
import app.analytics.Analytics;
import app.api.Payment;
import app.callbacks.ScreenCallbacks;
import app.checks.Checks;
import app.client.OrderStreamClient;
import app.phone.PaymentStatusCommand;
import app.di.AppComponent2;
import app.events.TripCompleteAction;
import app.events.TripCompleteEvent;
import app.core3.FlowScreen;
import app.rx.RxSchedulers;
import app.geo.ViewUtils;
import x50.Disposable;
import app.layouts.TripCompleteLayout;
import observers.CallbackObserver;
import app.order2.PassengerOrder;
import app.orderstate.NavigationAction;
import app.orderstate.OrderScreen;
import app.payments.PaymentStatusInfo;
import app.misc.HitSettingsHandler;
import app.reviews.ReviewRepository;
import reactive.Completable;
import app.tracking.ScreenConstants;
import app.service.OrderStreamService;
import app.source.OrderStreamSource;
import app.prefs.Preferences;
import app.state.FacebookState;
import subjects.ValueSubject;
import app.sync.PreferenceStore;
import app.tasks.ComponentHolder;
import app.texts.TextResources;
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.EnterExitFactory;
import app.dispatch9.TransitionHost;
import widgets.TextInput;

public final class TripCompletePresenter extends OrderScreen
{
    /* Instances */
    public final PassengerOrder trip;

    public FacebookState orderStream;
    public HitSettingsHandler resourceHelper;
    public ReviewRepository reviewRepository;
    public TransitionHost cancelManager;

    public String pendingNote;
    /**
     * This stays 0 until the user picks a value, and submitRatings sends whatever is held here.
     */
    public int rating = 0;

    /* Construction */
    public TripCompletePresenter(ComponentHolder holder, PassengerOrder trip)
    {
        super(holder);
        this.trip = trip;
        argumentFactory = new ConfigTable(7);
        setPickupInfo(trip.getVehicleInfo());
    }

    /* Basic life-cycle methods */
    @Override
    public final void subscribeToEvents()
    {
        super.subscribeToEvents();

        Payment payment = trip.getLastPayment();
        // When there is no last payment, the method name is null and resourceHelper is not
        // consulted.
        String method = payment != null ? resourceHelper.getPaymentTypeName(payment.method) : null;
        int statusId = ViewUtils.paymentState(trip);
        final PaymentStatusInfo info = new PaymentStatusInfo(statusId, trip.getPrice(), method, trip.getOrderStatus(), trip.getPriceDetails(), null);
        emitIntentWithData(PaymentStatusCommand.SHOW_PAYMENT_STATUS, info);

        // Emits the stored rating, which is 0 before any choice, so the view matches the field.
        emitIntentWithData(PaymentStatusCommand.SHOW_RATING, rating);
    }

    /* Configuration */
    @Override
    public final void bindDetails(AppComponent2 component)
    {
        OrderRecord record = component.serviceComponent.getOrderRepository();
        Checks.requireNonNull(record);
        FlowScreen screen = new FlowScreen(record, 18);

        TripCompleteLayout layout = (TripCompleteLayout) screen.layout;
        layout.toolbar.setNavigationVisible(false);
        layout.toolbar.setActionVisible(false);

        TextResources texts = screen.getTexts();
        layout.titleView.setText(texts.getTitle());
        layout.option1.setLabel(texts.getOption1());
        layout.option2.setLabel(texts.getOption2());
        layout.option3.setLabel(texts.getOption3());
        layout.option4.setLabel(texts.getOption4());
        layout.option5.setLabel(texts.getOption5());

        TextInput commentInput = layout.commentInput;
        commentInput.setHint(texts.getCommentHint());
        // Accept at most 255 characters of any kind
        commentInput.validator.setPattern("^[\\s\\S]{0,255}$");

        layout.supportView.setText(screen.settings.getConfig().getSupportText());
        layout.actionButton.setText(texts.getActionText());

        rootPresenter = screen;
        resourceHelper = component.resourceComponent.getHitSettingsHandler();
        reviewRepository = component.reviewComponent.getReviewRepository();
        orderStream = new FacebookState(new OrderStreamSource(new OrderStreamService((OrderStreamClient) component.streamClientProvider.get()), 19), 18);

        TransitionHost host = component.host.transitionHost();
        Checks.requireNonNull(host);
        cancelManager = host;
    }

    /* Rating submission */
    public final void submitRatings()
    {
        PreferenceStore store = (PreferenceStore) reviewRepository.preferences;
        // Counters are stored as strings: the value is read as an int, incremented and written
        // back as text. For example, a stored count of 3 becomes "4".
        String text = String.valueOf(store.getInt("store_review_orders_count_tag", 0) + 1);
        Preferences storage = store.preferences;
        storage.editor.putString("store_review_orders_count_tag", text);
        // Pushes the new value to a subject only if one already exists for this key, so live
        // observers of that key see the update.
        ValueSubject subject = (ValueSubject) storage.subjects.get("store_review_orders_count_tag");
        if (subject != null)
            subject.onNext(Optional.ofNullable(text));
        
        // The sum adds the current rating; for example, a sum of 12 with rating 4 is stored as
        // "16".
        text = String.valueOf(((PreferenceStore) reviewRepository.preferences).getInt("store_review_rating_sum_tag", 0) + rating);
        storage.editor.putString("store_review_rating_sum_tag", text);
        subject = (ValueSubject) storage.subjects.get("store_review_rating_sum_tag");
        if (subject != null)
            subject.onNext(Optional.ofNullable(text));

        // sendRating gets the rating, the constant 3 and the tag "rate". Errors go to the default
        // handler and completion goes to ScreenCallbacks index 11.
        Completable request = reviewRepository.sendRating(rating, 3, "rate");
        CallbackObserver task = new CallbackObserver(0, RxSchedulers.defaultErrorHandler, 
            new ScreenCallbacks(this, 11));
        request.subscribe(task);
        
        // The request's disposable joins this presenter's other subscriptions.
        subscriptions.addAll(task);
    }

    /* Overridden methods */
    @Override
    public final void onEvent(ActionEvent event)
    {
        ActionPayload action = (TripCompleteEvent)event;

        // Branches on the ordinal of TripCompleteAction, so reordering that enum's constants
        // changes which branch each action takes.
        switch (((TripCompleteAction) action.command).ordinal())
        {
            case 1:
            {
                int courseId = ScreenConstants.detailsScreenId;
                Analytics.logEvent("TripComplete_TripDetailsClick");

                TransitionHost manager = cancelManager;
                EnterExitFactory factory = new EnterExitFactory(manager, trip, 1);
                // Builds a Router from the host's factory and navigator and opens a screen made by
                // EnterExitFactory from this trip. It subscribes at once and keeps the disposable.
                Disposable task = new app.routing.Router((navigation.ObservableFactory) manager.factory, manager.navigator).request(this, factory, new CustomerScreenNavigator(manager, 14)).subscribe();
                
                subscriptions.addAll(task);
                break;
            }
            case 2:
            {
                Integer value = (Integer)action.value;
                // Ratings of 4 and above are submitted right away
                if ((rating = value.intValue()) >= 4)
                {
                    submitRatings();
                    break;
                }

                // A rating below 4 is only stored and echoed through SHOW_RATING, and action 5
                // sends it later. For example, picking 3 emits 3 and waits.
                emitIntentWithData(PaymentStatusCommand.SHOW_RATING, value);
                break;
            }
            case 4:
            {
                pendingNote = (String)action.value;
                break;
            }
            case 5:
            {
                submitRatings();
                break;
            }
            case 0:
            {
                // navigationAction is set before finish2 so the value is in place when finish2
                // runs.
                navigationAction = NavigationAction.PICKUP_LOCATION;
                finish2();
                break;
            }
            default:
                // Ordinal 3 and any other unlisted action are ignored.
                return;
        }
    }
}
