/*
 * Drives one of eight screens from a single fragment class, chosen by the int given to the
 * constructor. createState, buildEvents and handleAction each switch on that value: createState
 * builds the screen's presenter object and its child presenters, buildEvents turns the children's
 * clicks, value changes and overlay results into typed actions through a Binder, and handleAction
 * writes incoming events back onto those same children. buildEvents and handleAction both cast the
 * inherited presenter to the class createState returns for the same type, so they need presenter
 * to hold that object, or the cast throws ClassCastException. Values 0 to 6 each have their own
 * branch, and any other value takes the default booking branch in all three methods.
 */
package app.checkout.screens;
import app.checkout.screens.PaymentMethodPresenter;

import app.action.CombineFunction;
import actions.ListenerAction;

import alerts.Alerts;

import app.base.BaseFragment;

import binding.ActionEmitter;
import app.callbacks.Binder;

import booking.BookingState;

import app.threeds2.BinaryFactoryFunction;

import app.buttons.DialogButton;

import functions.Consumer;

import app.dispatch4.ScheduleController;

import chat.ChatMapper;

import clicks.ClickHandler;

import app.util3.CollectionUtils;
import app.util3.MapEntry;

import app.event.BookAction;
import app.event.CancelReasonAction;
import app.event.EnumObjectEvent11;
import app.event.PaymentMethodAction;
import app.event.PromoCodeAction;
import app.event.SelectionAction;
import commands.TimeAction;
import app.event.DismissAction;

import util.compare.Position;

import app.screen.ScreenComponentGetter;

import app.events2.ActionConsumer;

import app.buttons.DialogButton;

import app.core.OrderRecord;
import action.ActionPayload;

import details.DetailsState;

import app.dialogs.DialogBuilder;
import app.dialogs.OptionsDialog;
import dialogs.InfoDialogBuilder;
import app.dialogs.MessageDialog;

import app.dispatch8.Dispatcher;

import app.action.ScreenContext;

import app.ui.model.BookingEvent;
import app.ui.model.TimePickerCommand;
import events.CancellationEvent;
import app.ui.model.CancellationCommand;
import api.CancellationInfo;
import app.ui.model.CompanyChannels;
import app.ui.model.DetailsCommand;
import events.DetailsEvent;
import app.event.PaymentMethodEvent;
import app.ui.model.ScreenState;
import events.PromoCodeEvent;
import events.PromoCodeEventType;
import app.ui.model.FilterState;
import app.ui.model.FilterCommand;
import app.ui.model.StringPair;
import app.ui.model.TimeBounds;
import app.event.TipsEvent;
import events.TipsEventType;
import events.TipsInfo;

import factory.EventFactory;

import filters.MatchPredicate;

import formatting.DateFormats;

import app.function.CaseFunction;

import handlers.FlowCallback;

import app.defaults.EmptyAction;
import b60.Functions;

import java.util.ArrayList;
import java.util.List;

import app.ui.taxi.ScreenStateMapper;
import app.loading.LoadingMessage;

import loadbalance.MappingFunction;

import navigation.Destination;

import reactive.observable.ObservableFilter;
import operators.ObservableDoOnEach;
import operators.Transform;

import orders.CancellationDialogs;

import predicates.PaymentPredicate;

import app.ui6.BaseBindablePresenter;
import presenters.DateTimePresenter;
import app.dns2.DialogPresenter;
import app.ui6.EditablePresenter;
import app.ui6.HeaderField;
import app.ui6.ListPresenterWithSource;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.SimplePresenter;

import app.message.Money;

import promo.PromoCodeMapper;
import promo.PromoCodeState;

import reactive.ActivityObservable;

import referral.ReferralErrorStatus;

import selection.SelectionState;

import app.order4.SelectorFunction;

import app.streams.Stream2;

import strings.LocalizedStrings;

import texts.CommonStrings;

import app.notification.CustomerBaseController;
import app.notification.ViewModelMapper;
import app.event.TipsAction;

import app.trip.model.TipsItemData;

import app.trip.screen.TripScreenController;

import app.session2.ButtonSpec;
import app.session2.ButtonStyle;

import widgets.OverlayPresenter;
import widgets.OverlayPresenter;
import app.ui6.ValuePresenter;

// One handler class serving several screens; the type chosen at construction selects the screen.
public final class FlowHandler extends BaseFragment
{
    /**
     * Final and set once in the constructor, so every switch in this class takes the same branch
     * for the whole life of the object; for example 4 always means ScheduleController, and 42 or
     * -1 both fall to the BookingState default.
     */
    public final int type;

    /**
     * The order record goes unchanged to the base constructor; the screen kind is carried only by
     * type.
     */
    public FlowHandler(OrderRecord orderRecord, int type)
    {
        // type is set right after the super call; the base constructor calls none of the
        // overridden methods that switch on it (the model is built after construction).
        super(orderRecord);
        this.type = type;
    }

    private final void noop(ActionPayload event) {}

    @Override
    public final ActivityObservable buildEvents()
    {
        // A type outside 0 to 6 builds the booking bindings, matching the default in createState.
        switch (type)
        {
            case 0:
            {
                Binder binder = new Binder(this, new CombineFunction(12));
                PaymentFlowState flowState = (PaymentFlowState) presenter;
                SimplePresenter exitButton = flowState.infoView;
                // The EXIT constant is kept in a local because it is bound twice: to the info view
                // here and, below, to overlay results that come back declined.
                PaymentMethodAction exit = PaymentMethodAction.EXIT;
                binder.bind(exitButton, exit);

                binder.bind(flowState.summaryView, PaymentMethodAction.ADD_CARD);

                binder.bind(flowState.detailsView, PaymentMethodAction.DONE);

                // Only action-button items passing PaymentPredicate(1) reach PaymentMethodPresenter.
                Stream2 selections = flowState.actionButton.stream;
                PaymentPredicate predicate = new PaymentPredicate(1);
                ActivityObservable filtered = com.bumptech.glide.d_2.p(new ObservableFilter(selections, predicate, 5));
                // The presenter gets this fragment, so the filtered selections are transformed
                // with access to it; the result is added to the binder like the other derived
                // streams.
                PaymentMethodPresenter handler = new PaymentMethodPresenter(this);
                binder.add(com.bumptech.glide.d_2.p(new Transform(filtered, handler, 3)));

                // Overlay results are (request code, confirmed) pairs.
                OverlayPresenter overlay = flowState.host;
                // Request code 1 must match the code passed to overlay.show in handleAction's
                // ScreenState ordinal-2 branch. Results under any other code match
                // neither filter below.
                Integer requestCode;
                // The assignment inside the constructor call fixes requestCode at 1, and the
                // declined filter reuses that variable, so both filters test the same code.
                // Traced: a result (1, TRUE) emits SELECT_STORED_CARD, (1, FALSE) emits EXIT, and
                // (2, TRUE) matches neither and is dropped.
                MapEntry confirmed = new MapEntry(requestCode = 1, Boolean.TRUE);
                Stream2 results = overlay.results;
                MatchPredicate confirmedMatch = new MatchPredicate(confirmed, 15);
                ActivityObservable confirmedResults = com.bumptech.glide.d_2.p(new ObservableFilter(results, confirmedMatch, 5));
                ActionEmitter selectStoredCard = new ActionEmitter(19, binder, PaymentMethodAction.SELECT_STORED_CARD);
                binder.add(com.bumptech.glide.d_2.p(new Transform(confirmedResults, selectStoredCard, 3)));

                // This reads the same host field again, so both filters listen to one overlay's
                // results stream.
                OverlayPresenter overlay2 = flowState.host;
                MapEntry declined = new MapEntry(requestCode, Boolean.FALSE);
                Stream2 results2 = overlay2.results;
                MatchPredicate declinedMatch = new MatchPredicate(declined, 15);
                ActivityObservable declinedResults = com.bumptech.glide.d_2.p(new ObservableFilter(results2, declinedMatch, 5));
                ActionEmitter exitEmitter = new ActionEmitter(19, binder, exit);
                binder.add(com.bumptech.glide.d_2.p(new Transform(declinedResults, exitEmitter, 3)));

                return binder.build();
            }
            case 1:
            {
                // The selection screen binds the same three presenter fields as the payment
                // screen, but the middle one clears the whole selection instead of adding a card.
                Binder binder6 = new Binder(this, new CombineFunction(19));
                SelectionState state6 = (SelectionState) presenter;
                binder6.bind(state6.infoView, SelectionAction.EXIT);

                binder6.bind(state6.summaryView, SelectionAction.DESELECT_ALL);

                binder6.bind(state6.detailsView, SelectionAction.DONE);

                Stream2 stream6 = state6.actionButton.stream;
                ScreenStateMapper mapper6 = new ScreenStateMapper(28);
                // Each item from the header field's stream is mapped before it becomes
                // CHANGE_SELECTION, so the action carries the mapped value and not the raw list
                // item.
                binder6.bindMapped(stream6, SelectionAction.CHANGE_SELECTION, mapper6);

                // Overlay results are added as they are, with no split by request code as in case
                // 0.
                binder6.add(state6.host.results);

                return binder6.build();
            }
            case 2:
            {
                Binder binder8 = new Binder(this, new CombineFunction(21));
                PromoCodeState state8 = (PromoCodeState) presenter;
                binder8.bind(state8.infoView, PromoCodeAction.EXIT);

                // Each code value is passed to FlowCallback as it passes through
                // ObservableDoOnEach, and only after that is mapped into CHANGE_CODE below.
                Stream2 stream8 = state8.codeInput.secondSubject;
                FlowCallback handler = new FlowCallback(this, 8);
                // Empty handlers mean an error or completion on the code stream triggers no side
                // effect here; only emitted values reach FlowCallback.
                Consumer onError = Functions.EMPTY_CONSUMER;
                EmptyAction onComplete = Functions.EMPTY_ACTION;
                ActivityObservable observable8 = com.bumptech.glide.d_2.p(new ObservableDoOnEach(stream8, handler, onError, onComplete));

                PromoCodeMapper callback1 = new PromoCodeMapper(this, 0);
                binder8.bindMapped(observable8, PromoCodeAction.CHANGE_CODE, callback1);

                binder8.bind(state8.activateButton, PromoCodeAction.ACTIVATE_COUPON);

                return binder8.build();
            }
            case 3:
            {
                // The trip screen binds only its exit; the title presenter made in createState
                // sends nothing.
                Binder binder55 = new Binder(this, new EventFactory(18));
                binder55.bind(((TripScreenController) presenter).infoView, DismissAction.EXIT);
                return binder55.build();
            }
            case 4:
            {
                Binder binder44 = new Binder(this, new EventFactory(25));
                ScheduleController state44 = (ScheduleController) presenter;
                // The text presenter doubles as the exit control for the cancellation screen.
                binder44.bind(state44.scheduleAdapter, CancelReasonAction.EXIT);

                Stream2 stream44 = state44.scheduleState.subject;
                ScreenComponentGetter getter44 = new ScreenComponentGetter(25);
                // Every item from the reasons list subject becomes CANCEL_ORDER_WITH_REASON after
                // the getter maps it, so choosing a reason is itself the cancel request.
                binder44.bindMapped(stream44, CancelReasonAction.CANCEL_ORDER_WITH_REASON, getter44);

                // Dialog results from the host go to the binder unfiltered; the cancellation
                // dialogs built in handleAction rely on this to report their button clicks.
                binder44.add(state44.host.results);

                return binder44.build();
            }
            case 5:
            {
                Binder binder5 = new Binder(this, new EventFactory(26));
                CustomerBaseController state5 = (CustomerBaseController) presenter;
                SimplePresenter exitButton = state5.actionProvider;
                TipsAction exit = TipsAction.EXIT;
                binder5.bind(exitButton, exit);
                // Both actionProvider and headerProvider close the screen with the same EXIT action.
                binder5.bind(state5.headerProvider, exit);
                Stream2 stream = state5.viewState.stream;
                ViewModelMapper mapper = new ViewModelMapper(0);
                // Each tips list value is mapped by ViewModelMapper before it is sent as
                // TIPS_SELECTED.
                binder5.bindMapped(stream, TipsAction.TIPS_SELECTED, mapper);
                return binder5.build();
            }
            case 6:
            {
                Binder binder3 = new Binder(this, new BinaryFactoryFunction(2));
                DetailsState state3 = (DetailsState) presenter;
                // Submit clicks are not bound to one fixed action; each callback goes through the
                // Dispatcher built with this fragment, which decides what to emit.
                Stream2 stream3 = state3.submitButton.callbacks;
                Dispatcher dispatcher = new Dispatcher(this, 14);
                binder3.add(com.bumptech.glide.d_2.p(new Transform(stream3, dispatcher, 3)));

                // The details screen exits with TimeAction.EXIT, not an action of its own event
                // family.
                binder3.bind(state3.infoView, TimeAction.EXIT);

                return binder3.build();
            }
            default:
            {
                Binder binder2 = new Binder(this, new BinaryFactoryFunction(6));
                BookingState state2 = (BookingState) presenter;
                SimplePresenter view = state2.infoView;
                BookAction exit = BookAction.EXIT;
                // The info view and the summary view both send the same EXIT, so either one closes
                // the booking screen.
                binder2.bind(view, exit);

                binder2.bind(state2.summaryView, exit);

                binder2.bind(state2.detailsView, BookAction.BOOK_NOW);

                binder2.bind(state2.bookButton, BookAction.BOOK);

                DateTimePresenter presenter1 = state2.timePicker;
                ActionConsumer consumer = new ActionConsumer(this, 3);
                // bindValue sends the picker's current value with TIME_CHANGED, so every new time
                // reaches the handler through the ActionConsumer.
                binder2.bindValue(presenter1, BookAction.TIME_CHANGED, consumer);

                return binder2.build();
            }
        }
    }

    @Override
    public final BaseBindablePresenter createState()
    {
        // Each branch creates the presenter object, hangs its child presenters on fields that
        // buildEvents and handleAction later read, and hands each child the parent and its own
        // mapper instance.
        switch (type)
        {
            case 0:
                PaymentFlowState state = new PaymentFlowState(this);
                ScreenStateMapper mapper1 = new ScreenStateMapper(6);
                state.infoView = new SimplePresenter(state, mapper1);

                ScreenStateMapper mapper3 = new ScreenStateMapper(7);
                state.summaryView = new SimplePresenter(state, mapper3);

                ScreenStateMapper mapper4 = new ScreenStateMapper(8);
                state.detailsView = new SimplePresenter(state, mapper4);

                ScreenStateMapper mapper5 = new ScreenStateMapper(9);
                // A HeaderField is used here, not a SimplePresenter, because this child must
                // expose both the selection stream read in buildEvents and the setItems call used
                // in handleAction.
                state.actionButton = new HeaderField(state, mapper5);

                return state;
            case 1:
                SelectionState state2 = new SelectionState(this);
                ScreenStateMapper mapper12 = new ScreenStateMapper(23);
                state2.infoView = new SimplePresenter(state2, mapper12);

                ScreenStateMapper mapper32 = new ScreenStateMapper(24);
                state2.summaryView = new SimplePresenter(state2, mapper32);

                ScreenStateMapper mapper42 = new ScreenStateMapper(25);
                state2.detailsView = new SimplePresenter(state2, mapper42);

                ScreenStateMapper mapper52 = new ScreenStateMapper(26);
                state2.actionButton = new HeaderField(state2, mapper52);

                return state2;
            case 2:
                PromoCodeState state3 = new PromoCodeState(this);
                MappingFunction mapper13 = new MappingFunction(12);
                state3.title = new SimpleTextPresenter(state3, mapper13);

                // The code input comes from createInput, which yields an EditablePresenter;
                // buildEvents reads its secondSubject and handleAction writes error text to it
                // through updateState.
                state3.codeInput = state3.createInput(new MappingFunction(13));

                MappingFunction mapper43 = new MappingFunction(14);
                state3.activateButton = new SimplePresenter(state3, mapper43);

                return state3;
            case 3:
                TripScreenController state4 = new TripScreenController(this);
                MappingFunction mapper14 = new MappingFunction(20);
                state4.title = new SimpleTextPresenter(state4, mapper14);

                return state4;
            case 4:
                ScheduleController state5 = new ScheduleController(this);
                ScreenComponentGetter getter1 = new ScreenComponentGetter(23);
                state5.scheduleAdapter = new SimpleTextPresenter(state5, getter1);

                ScreenComponentGetter getter3 = new ScreenComponentGetter(24);
                state5.scheduleState = new ListPresenterWithSource(state5, getter3);

                return state5;
            case 5:
                CustomerBaseController state6 = new CustomerBaseController(this);
                ScreenComponentGetter getter12 = new ScreenComponentGetter(27);
                state6.actionProvider = new SimplePresenter(state6, getter12);

                ScreenComponentGetter getter32 = new ScreenComponentGetter(28);
                state6.headerProvider = new SimplePresenter(state6, getter32);

                ScreenComponentGetter getter42 = new ScreenComponentGetter(29);
                state6.viewState = new HeaderField(state6, getter42);

                return state6;
            case 6:
                DetailsState state7 = new DetailsState(this);
                // The chained assignment keeps the local and the field on the same object, so the
                // patterns set below apply to the inputs the screen stores.
                EditablePresenter shortInput = state7.shortTextInput = state7.createInput(new SelectorFunction(17));

                EditablePresenter longInput = state7.longTextInput = state7.createInput(new SelectorFunction(18));

                SelectorFunction mapper34 = new SelectorFunction(19);
                state7.submitButton = new SimplePresenter(state7, mapper34);

                // Read as a regular expression, this accepts 0 to 16 characters; '.' does not
                // match a line terminator, so an empty value passes, and a 17-character value or
                // one that contains a newline does not.
                shortInput.pattern.set("^.{0,16}$");
                // The long input follows the same rule with a limit of 300, so 300 characters pass
                // and 301 fail.
                longInput.pattern.set("^.{0,300}$");

                return state7;
            default:
                BookingState state8 = new BookingState(this);
                ChatMapper mapper16 = new ChatMapper(3);
                state8.infoView = new SimplePresenter(state8, mapper16);

                ChatMapper mapper26 = new ChatMapper(4);
                state8.summaryView = new SimplePresenter(state8, mapper26);

                ChatMapper mapper35 = new ChatMapper(5);
                state8.detailsView = new SimplePresenter(state8, mapper35);

                ChatMapper mapper44 = new ChatMapper(6);
                state8.bookButton = new SimplePresenter(state8, mapper44);

                // The time picker is a DateTimePresenter, so handleAction can set its range,
                // value, label and step separately.
                ChatMapper mapper53 = new ChatMapper(7);
                state8.timePicker = new DateTimePresenter(state8, mapper53);

                ChatMapper mapper54 = new ChatMapper(8);
                // The comment text presenter is the one handleAction fills from the comment event;
                // it sets both its title flag and its text.
                state8.commentText = new SimpleTextPresenter(state8, mapper54);

                ChatMapper mapper55 = new ChatMapper(9);
                state8.footerText = new SimpleTextPresenter(state8, mapper55);

                return state8;
        }
    }

    @Override
    public final void handleAction(ActionPayload event)
    {
        // Each branch first casts the event to the event class of its screen, so an event from
        // another screen's family throws ClassCastException before any presenter changes.
        switch (type)
        {
            case 0:
            {
                ActionPayload event3 = (PaymentMethodEvent) event;
                Enum eventType = event3.type;
                Object payload = event3.payload;
                // The type is cast to ScreenState and then branched on by ordinal: 0 enables or
                // disables the add-card view, 1 fills the list, 2 shows or hides the loading
                // overlay, and 3 or higher changes nothing.
                int ordinal = ((ScreenState) eventType).ordinal();
                BaseBindablePresenter state = (BaseBindablePresenter) presenter;
                if (ordinal != 0)
                {
                    if (ordinal != 1)
                    {
                        if (ordinal == 2)
                        {
                            // The payload is unboxed, so a null Boolean here throws
                            // NullPointerException instead of picking a branch.
                            if ((Boolean) payload)
                            {
                                OverlayPresenter overlay = ((PaymentFlowState) state).host;
                                LocalizedStrings localized = strings();
                                // This overlay is the only one in the class shown with a request
                                // code; the promo and cancellation overlays pass null.
                                overlay.show(new LoadingMessage(localized, 0), 1);
                            }
                            else
                            {
                                ((PaymentFlowState) state).host.hide();
                            }
                        }
                    }
                    else
                    {
                        // CollectionUtils.map converts each element of the incoming list with
                        // ScreenStateMapper(10) before setItems replaces the header field's items.
                        List list = (List) payload;
                        ((PaymentFlowState) state).actionButton.setItems(CollectionUtils.map(list, new ScreenStateMapper(10)));
                    }
                }
                else
                {
                    SimplePresenter addCardButton = ((PaymentFlowState) state).summaryView;
                    Boolean enabled = (Boolean) payload;
                    // Ordinal 0 toggles the summary view, which buildEvents binds to ADD_CARD, so
                    // this payload decides whether a card can be added.
                    addCardButton.setEnabled(enabled);
                }
                return;
            }
            case 1:
            {
                // Only SHOW_OPTIONS is acted on; any other FilterCommand passes through and
                // changes nothing.
                ActionPayload event4 = (FilterState) event;
                if (event4.type == FilterCommand.SHOW_OPTIONS)
                {
                    List options = (List) event4.payload;
                    ((SelectionState) presenter).actionButton.setItems(CollectionUtils.map(options, new ScreenStateMapper(27)));
                }
                return;
            }
            case 2:
            {
                // The coupon top-up screen's commands: the activate button follows the code and shows the request's progress.
                if (event.type == app.ui.model.WalletCommand.ALLOW_ACTIVATE) {
                    ((PromoCodeState) presenter).activateButton.setEnabled((Boolean) event.payload);
                    return;
                }
                // A code the server did not take (or a wallet that could not be made): the screen's message on the code.
                if (event.type == app.ui.model.WalletCommand.SHOW_ERROR_ON_TOP_UP || event.type == app.ui.model.WalletCommand.NOTIFY_ERROR_ON_CREATE_WALLET) {
                    ((PromoCodeState) presenter).codeInput.updateState(texts().couponTopUpErrorMessage());
                    return;
                }
                if (event.type == app.ui.model.WalletCommand.SHOW_PROGRESS) {
                    // SHOW_PROGRESS is rewritten as SET_ACTIVATE_PROGRESS with the same payload,
                    // so it takes the PromoCodeEvent path below. Any other event that reaches the
                    // cast has to be a PromoCodeEvent already.
                    event = new PromoCodeEvent(PromoCodeEventType.SET_ACTIVATE_PROGRESS, event.payload);
                }
                ActionPayload event2 = (PromoCodeEvent) event;
                Enum eventType = event2.type;
                Object payload = event2.payload;
                // The ordinal picks the branch: 0 sets the activate button's loading flag, 1 shows
                // or hides the overlay, 2 opens an alert, 3 puts a referral error on the code
                // input, and 4 or higher changes nothing.
                int ordinal = ((PromoCodeEventType) eventType).ordinal();
                BaseBindablePresenter state = (BaseBindablePresenter) presenter;
                if (ordinal != 0)
                {
                    // The screen context is fetched once for ordinals 1 and up, since the overlay
                    // and the alert branches both read its texts.
                    ScreenContext screenContext = this.context.screenContext();
                    if (ordinal != 1)
                    {
                        if (ordinal != 2)
                        {
                            if (ordinal == 3)
                            {
                                EditablePresenter codeInput = ((PromoCodeState) state).codeInput;
                                ReferralErrorStatus status = (ReferralErrorStatus) payload;
                                int statusOrdinal = status.ordinal();
                                String message;
                                // Status ordinals 1, 2 and 3 map to the invalid, used and expired
                                // messages. Any other ordinal, 0 included, is logged as a warning
                                // and shown as the status's own toString.
                                if (statusOrdinal != 1)
                                {
                                    if (statusOrdinal != 2)
                                    {
                                        if (statusOrdinal != 3)
                                        {
                                            // String.valueOf turns the status into text for the
                                            // log line; the same status's toString then becomes
                                            // the message shown on the input.
                                            String warning = "Unhandled join referral error; errorStatus = "
                                                    .concat(String.valueOf(status));
                                            logger.warn(warning);
                                            message = status.toString();
                                        }
                                        else
                                        {
                                            message = strings().expiredReferralMessage();
                                        }
                                    }
                                    else
                                    {
                                        message = strings().usedReferralMessage();
                                    }
                                }
                                else
                                {
                                    message = strings().invalidReferralMessage();
                                }
                                codeInput.updateState(message);
                            }
                        }
                        else
                        {
                            DialogPresenter dialogs = ((PromoCodeState) state).dialogs;
                            // The alert has one primary OK button whose click goes to
                            // ClickHandler(21), and it is shown through the screen's dialogs
                            // presenter, not its overlay.
                            ClickHandler dismiss = new ClickHandler(21);
                            String okText = screenContext.texts().okButton();
                            ButtonStyle style = ButtonStyle.PRIMARY;
                            ButtonSpec spec = new ButtonSpec(okText, style);
                            DialogButton button = new DialogButton(dismiss, spec);
                            Alerts.show(strings().promoAlertTitle(), strings().promoAlertMessage(), button, dialogs);
                        }
                    }
                    else if ((Boolean) payload)
                    {
                        OverlayPresenter overlay = ((PromoCodeState) state).overlay;
                        CommonStrings texts = screenContext.texts();
                        // The overlay opens without a request code, and buildEvents for this
                        // screen binds no overlay results, so nothing routes on its answer.
                        overlay.show(new LoadingMessage(texts, 2), null);
                    }
                    else
                    {
                        ((PromoCodeState) state).overlay.hide();
                    }
                }
                else
                {
                    SimplePresenter activateButton = ((PromoCodeState) state).activateButton;
                    Boolean inProgress = (Boolean) payload;
                    // Ordinal 0 sets the activate button's loading flag, not its enabled state;
                    // enabling is handled by the ALLOW_ACTIVATE command above.
                    activateButton.loading.set(inProgress);
                }
                return;
            }
            // The trip screen ignores every event; it only ever sends EXIT.
            case 3:
                break;
            case 4:
            {
                ActionPayload event6 = (CancellationEvent) event;
                LocalizedStrings localized = strings();
                Enum eventType = event6.type;
                Object payload = event6.payload;
                int ordinal = ((CancellationCommand) eventType).ordinal();
                ScreenContext screenContext = this.context.screenContext();
                BaseBindablePresenter state = (BaseBindablePresenter) presenter;
                // CancellationCommand ordinals 0 to 9 each have a branch. Any later ordinal
                // falls to default and is ignored.
                switch (ordinal)
                {
                    // A true payload picks the alternate cancel title and false the standard one,
                    // and the chosen string is set on the title presenter.
                    case 0:
                        ((ScheduleController) state).scheduleAdapter.setItems(((Boolean) payload).booleanValue()
                                ? localized.cancelOrderTitleAlternate()
                                : localized.cancelOrderTitle());
                        break;
                    case 1:
                        ((ScheduleController) state).scheduleState.setItems((List) payload);
                        break;
                    case 2:
                    {
                        // The fee is formatted with the context's price formatter before it goes
                        // into the message. The confirm button uses DialogButton(20) and the
                        // cancel button DialogButton(21), and their clicks come back through the
                        // host results bound in buildEvents.
                        Money fee = (Money) payload;
                        CommonStrings texts = screenContext.texts();
                        DialogBuilder builder1 = new DialogBuilder(4);
                        builder1.title = strings().cancellationFeeTitle();
                        builder1.message = texts.feeMessage(screenContext.priceFormatter().format(fee));
                        builder1.positiveButton(new DialogButton(20), texts.confirmButton());
                        builder1.negativeButton(new DialogButton(21), texts.cancelButton());
                        OptionsDialog dialog = builder1.build();
                        ((ScheduleController) state).host.show(dialog);
                        break;
                    }
                    case 3:
                    {
                        LocalizedStrings infoStrings = strings();
                        // The getter is passed as the info dialog's close handler, and the dialog
                        // has only a negative close button, with no confirm choice.
                        ScreenComponentGetter onClose = new ScreenComponentGetter(26);
                        String infoTitle = infoStrings.infoDialogTitle();
                        InfoDialogBuilder builder = new InfoDialogBuilder(infoTitle, onClose);
                        builder.message = infoStrings.infoDialogMessage();
                        builder.details = infoStrings.infoDialogDetails();
                        builder.negativeButton(new ClickHandler(21), screenContext.texts().closeButton());
                        OptionsDialog infoDialog = builder.build();
                        ((ScheduleController) state).host.show(infoDialog);
                        break;
                    }
                    case 4:
                    {
                        DialogButton retry = new DialogButton(25);
                        String retryText = screenContext.texts().retryButton();
                        ButtonStyle style = ButtonStyle.PRIMARY;
                        ButtonSpec spec = new ButtonSpec(retryText, style);
                        DialogButton button = new DialogButton(retry, spec);
                        String message = strings().cancellationErrorMessage();
                        // The error dialog has a null title, the cancellation error text and one
                        // primary retry button that wraps DialogButton(25).
                        MessageDialog messageDialog = new MessageDialog(null, message, button);
                        ((ScheduleController) state).host.show(messageDialog);
                        break;
                    }
                    case 5:
                    {
                        CancellationInfo info = (CancellationInfo) payload;
                        CancelReasonAction action = CancelReasonAction.HANDLE_ORDER_CANCELLATION;
                        // The dialog is built with an event carrying HANDLE_ORDER_CANCELLATION and
                        // a null payload, so that action is the one the dialog raises.
                        OptionsDialog ins2 = CancellationDialogs.build(screenContext, info, new EnumObjectEvent11(action, null), null);
                        ((ScheduleController) state).host.show(ins2);
                        break;
                    }
                    case 6:
                    {
                        SimplePresenter confirmButton = ((ScheduleController) state).confirmButton;
                        Boolean enabled = (Boolean) payload;
                        // Ordinal 6 toggles the confirm button's enabled state from the Boolean
                        // payload.
                        confirmButton.setEnabled(enabled);
                        break;
                    }
                    case 7:
                        if ((Boolean) payload)
                        {
                            OverlayPresenter overlay = ((ScheduleController) state).host;
                            LocalizedStrings overlayStrings = strings();
                            overlay.show(new LoadingMessage(overlayStrings, 2), null);
                            // This break ends the case right after showing the overlay, so the
                            // hide call below runs only for a false payload.
                            break;
                        }
                        ((ScheduleController) state).host.hide();
                        break;
                    case 8:
                    {
                        CompanyChannels options = (CompanyChannels) payload;
                        CommonStrings texts = screenContext.texts();
                        LocalizedStrings dialogStrings = strings();
                        DialogBuilder builder1 = new DialogBuilder(4);
                        builder1.title = texts.cancelConfirmationTitle();
                        builder1.message = dialogStrings.cancelConfirmationMessage();
                        builder1.positiveButton(new DialogButton(22), texts.keepOrderButton());
                        builder1.negativeButton(new ClickHandler(21), texts.backButton());
                        // Extra buttons depend on the channel flags: a phone adds
                        // DialogButton(23), an email adds DialogButton(24), both add the two in
                        // that order, and neither leaves only the keep and back buttons.
                        if (options.hasPhone)
                        {
                            builder1.extraButton(new DialogButton(23), texts.firstExtraButtonText());
                        }
                        if (options.hasEmail)
                        {
                            builder1.extraButton(new DialogButton(24), dialogStrings.secondExtraButtonText());
                        }
                        ((ScheduleController) state).host.show(builder1.build());
                        break;
                    }
                    case 9:
                    {
                        Destination destination = (Destination) payload;
                        // The destination is wrapped in a ListenerAction and handed to
                        // listener().ifPresent, so navigation runs only when that call finds a
                        // listener to run it on.
                        listener().ifPresent(new ListenerAction(destination, 17));
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 5:
            {
                ActionPayload event7 = (TipsEvent) event;
                if (event7.type == TipsEventType.SHOW_TIPS_INFO)
                {
                    TipsInfo info = (TipsInfo) event7.payload;
                    List options = info.options;
                    // The options are copied into a new ArrayList and each one is mapped with
                    // CaseFunction built from the whole TipsInfo, so every item can be compared
                    // against the info it came with.
                    ArrayList tipsItems = CollectionUtils.map(new ArrayList<>(options), new CaseFunction(info, 8));
                    CustomerBaseController state7 = (CustomerBaseController) presenter;
                    state7.viewState.setItems(tipsItems);
                    // After setItems the list scrolls to the first selected item and returns.
                    // Traced: items [a, b selected, c selected] scroll to Position(0, 1), and if
                    // no item is selected there is no scroll.
                    for (int i = 0; i < tipsItems.size(); i++)
                    {
                        if (((TipsItemData) tipsItems.get(i)).selected)
                        {
                            state7.viewState.scrollTo(new Position(0, i));
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 6:
            {
                ActionPayload event5 = (DetailsEvent) event;
                // Only SET_DEFAULT_DETAILS is handled: the pair's first value fills the short
                // input and its second the long input, and other DetailsCommand types are ignored.
                if (event5.type == DetailsCommand.SET_DEFAULT_DETAILS)
                {
                    StringPair pair = (StringPair) event5.payload;
                    DetailsState state5 = (DetailsState) presenter;
                    state5.shortTextInput.setValue(pair.first);
                    state5.longTextInput.setValue(pair.second);
                }
                return;
            }
            default:
            {
                ActionPayload event8 = (BookingEvent) event;
                Enum eventType = event8.type;
                Object data8 = event8.payload;
                // The booking type is cast to TimePickerCommand before its ordinal is read, so the
                // event's type must belong to that enum.
                int ordinal = ((TimePickerCommand) eventType).ordinal();
                BaseBindablePresenter state = (BaseBindablePresenter) presenter;
                // BookingEventType ordinals: 0 time range, 1 time value, 2 comment, 3 book
                // enabled (ENABLE_BOOK), 4 book-now enabled, 5 picker step. Any other ordinal is ignored.
                if (ordinal != 0)
                {
                    if (ordinal != 1)
                    {
                        if (ordinal != 2)
                        {
                            if (ordinal != 3)
                            {
                                if (ordinal != 4)
                                {
                                    if (ordinal == 5)
                                    {
                                        DateTimePresenter presenter8 = ((BookingState) state).timePicker;
                                        Integer step = (Integer) data8;
                                        // The Integer payload becomes the picker's step.
                                        presenter8.step.set(step);
                                    }
                                }
                                else
                                {
                                    SimplePresenter bookNowButton = ((BookingState) state).detailsView;
                                    Boolean enabled = (Boolean) data8;
                                    // Ordinal 4 sets the enabled state of the view that
                                    // buildEvents binds to BOOK_NOW.
                                    bookNowButton.enabledProperty.set(enabled);
                                }
                            }
                            else
                            {
                                SimplePresenter bookButton = ((BookingState) state).bookButton;
                                Boolean inProgress = (Boolean) data8;
                                // Ordinal 3 writes its Boolean payload straight into the enabled
                                // property of the button bound to BOOK.
                                bookButton.enabledProperty.set(inProgress);
                            }
                        }
                        else
                        {
                            String comment = (String) data8;
                            BookingState booking = (BookingState) state;
                            // The title flag is the negation of CollectionUtils.isEmpty(comment).
                            // The text is set to null for a null comment and otherwise to the
                            // comment run through formatComment.
                            booking.commentText.titleProperty.update(!CollectionUtils.isEmpty(comment));
                            booking.commentText.setItems(comment != null ? strings().formatComment(comment) : null);
                        }
                    }
                    else
                    {
                        DateTimePresenter picker = ((BookingState) state).timePicker;
                        Long time = (Long) data8;
                        // One picker receives both the raw Long value and a label made from it
                        // with the context's time format, so the value and its displayed text
                        // change together.
                        picker.setValue(time);
                        DateTimePresenter pickerLabel = ((BookingState) state).timePicker;
                        DateFormats formats = this.context.dateFormats();
                        pickerLabel.setLabel(formats.timeFormat.format(time));
                    }
                }
                else
                {
                    TimeBounds data4 = (TimeBounds) data8;
                    DateTimePresenter timePicker = ((BookingState) state).timePicker;
                    Long start = data4.minTime;
                    Long end = data4.maxTime;
                    // The payload's minTime and maxTime are stored as a MapEntry in that order and
                    // become the picker's allowed range.
                    timePicker.range.set(new MapEntry(start, end));
                }
                return;
            }
        }
    }
}
