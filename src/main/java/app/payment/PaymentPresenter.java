/*
 * Drives one of two payment screens chosen by kind: 0 shows two phone numbers that can be dialled,
 * and 1 shows a payment code with a countdown and a copy or regenerate action. createModel builds
 * the view model for the kind, createBindings turns its clicks into routes, and onEvent applies
 * incoming events to it by enum ordinal. The untyped fields change meaning with kind. On the phone
 * screen, countdownTimer and selectedMethod hold the raw numbers and currentAction holds the
 * resolver. On the code screen, they hold the RefreshTask, the Handler2 method and the last
 * CodeCommand.
 */
package app.payment;

import app.api.Handler2;
import app.callbacks.Binder;
import app.callbacks.FormattedPhoneNumber;
import app.click.ClickPayloadMapper;
import app.code.mapping.CodeResultMapper;
import app.code.screen.CodeActionPredicate;
import app.payment.PaymentBindings;
import app.action.ActionEvent;
import action.ActionPayload;
import app.core.OrderRecord;
import app.order.tracking.ResultMapper;
import app.phone.ActionCommand;
import app.phone.CardSelectEvent;
import app.phone.CodeCommand;
import app.phone.PhoneNumbersCommand;
import app.phone.ProgressEvent;
import reactive.ActivityObservable;
import app.route.CodeRoute;
import app.route.Route;
import app.route.RouteRequest;
import app.screen2.BaseScreen;
import app.data2.MainThreadHandler;
import app.style.Mode;
import app.text2.PhoneNumberResolver;
import app.text2.TextPair;
import app.timer.RefreshTask;
import app.transform.FilterTransform;
import operators.Transform;
import app.ui.payment.PaymentScreenStateExtractor;
import app.ui6.BaseBindablePresenter;
import app.ui6.ModePresenter;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.TextFieldPresenter;

public final class PaymentPresenter extends BaseScreen {
    /**
     * Handler given to each countdown created in onEvent; the same instance serves every restart.
     */
    public final MainThreadHandler session;
    /**
     * Phone screen: the raw number shown in codeField, read by PhoneCallPermissionMapper kind 0.
     * Code screen: the current RefreshTask, or null before the first countdown starts.
     */
    public Object countdownTimer;
    /**
     * Phone screen: the raw number shown in phoneField. Code screen: the Handler2 method from
     * ActionCommand ordinal 4, which decides whether timerView's mode follows the copy or expired
     * state.
     */
    public Object selectedMethod;

    /**
     * Phone screen: the PhoneNumberResolver. Code screen: the CodeCommand last applied, which
     * applyAction compares against to skip repeats.
     */
    public Object currentAction;
    // 0: phone number screen, 1: payment code screen
    public final int kind;

    /**
     * Phone-number screen; the resolver is kept in currentAction and formats each number that
     * arrives in onEvent.
     */
    public PaymentPresenter(OrderRecord orderRecord, MainThreadHandler iSession, PhoneNumberResolver iPhoneNumberResolver) {
        super(orderRecord);
        this.kind = 0;
        this.session = iSession;
        this.currentAction = iPhoneNumberResolver;
        // The model hook reads kind, so the model is built once kind is set.
        ensureModel();
        ((PaymentViews) this.viewModel).backButton.setItems(context.strings().backLabel());
    }

    /**
     * Payment-code screen: sets the fixed hint, the cross icon and its description, then draws the
     * copy state.
     */
    public PaymentPresenter(OrderRecord orderRecord, MainThreadHandler iSession) {
        super(orderRecord);
        this.kind = 1;
        this.session = iSession;
        ensureModel();
        ((PaymentBindings) this.viewModel).codeView.setItems(context.strings().codeHint());
        ((PaymentBindings) this.viewModel).navigator.setIcon(icons.get("CROSS"));
        ((PaymentBindings) this.viewModel).navigator.setContentDescription(context.strings().closeDescription());
        // Must follow ensureModel, since applyAction writes into the PaymentBindings views.
        applyAction(CodeCommand.COPY_CODE_TO_CLIPBOARD);
    }

    /**
     * Switches the code screen between its two states. COPY_CODE_TO_CLIPBOARD shows the copy label
     * and icon, turns the title on and sets a NORMAL status. Any other command deactivates the
     * countdown and shows the regenerate label and arrow icon, turns the title off, and shows the
     * expired message in ERROR mode. In both states, timerView's mode changes only when the method
     * is BY_FAWRY.
     */
    public void applyAction(CodeCommand iCommand) {
        Object obj = (CodeCommand) this.currentAction;
        CodeCommand iCommand2 = CodeCommand.COPY_CODE_TO_CLIPBOARD;
        // If the command is the same as the last one, every view stays untouched, so a repeated
        // state event redraws nothing.
        if (obj != iCommand) {
            this.currentAction = iCommand;
            if (iCommand == iCommand2) {
                ((PaymentBindings) this.viewModel).codeList.setItems(context.strings().copyCodeLabel());
                ((PaymentBindings) this.viewModel).cancelButton.setItems(icons.get("IC_COPY"));
                ((PaymentBindings) this.viewModel).actionBar.setTitle(true);
                ((PaymentBindings) this.viewModel).statusView.setMode(Mode.NORMAL);
                // Pix and any other method leave timerView's mode as it was; both returns end the
                // method alike.
                if ((Handler2) this.selectedMethod == Handler2.BY_FAWRY) {
                    ((PaymentBindings) this.viewModel).timerView.setMode(Mode.NORMAL);
                    return;
                }
                return;
            }
            // Leaving the copy state clears the current task's active flag before the expired
            // views are drawn; the task is null when no countdown has started.
            RefreshTask updateTimerCountdown = (RefreshTask) this.countdownTimer;
            if (updateTimerCountdown != null) {
                updateTimerCountdown.active = false;
            }
            ((PaymentBindings) this.viewModel).codeList.setItems(context.strings().regenerateCodeLabel());
            ((PaymentBindings) this.viewModel).cancelButton.setItems(icons.get("IC_ROUND_ARROW"));
            ((PaymentBindings) this.viewModel).actionBar.setTitle(false);
            ((PaymentBindings) this.viewModel).statusView.setMode(Mode.ERROR);
            ((PaymentBindings) this.viewModel).statusView.setItems(context.strings().codeExpiredMessage());
            if ((Handler2) this.selectedMethod == Handler2.BY_FAWRY) {
                ((PaymentBindings) this.viewModel).timerView.setMode(Mode.ERROR);
            }
        }
    }

    /**
     * Kind 0 takes a CardSelectEvent typed by PhoneNumbersCommand, and kind 1 takes a
     * ProgressEvent typed by ActionCommand. Each branch switches on the enum ordinal and ignores
     * any ordinal without a case.
     */
    @Override
    public final void onEvent(ActionEvent event) {
        switch (this.kind) {
            case 0:
                PaymentPresenter paymentPresenter = (PaymentPresenter) this;
                ActionPayload event2 = (CardSelectEvent) event;
                Enum eventKind = (PhoneNumbersCommand) event2.type;
                Object payload = event2.payload;
                switch (eventKind.ordinal()) {
                    // A number is stored raw and displayed formatted. If the resolver returns
                    // null, or its display text is null, the raw string is shown as is.
                    case 0:
                        String number = (String) payload;
                        // The raw value, not the display text, is what a click on codeField dials.
                        paymentPresenter.countdownTimer = number;
                        SimplePresenter simplePresenter = ((PaymentViews) paymentPresenter.viewModel).codeField;
                        PhoneNumberResolver iPhoneNumberResolver = (PhoneNumberResolver) paymentPresenter.currentAction;
                        TextPair resolved = iPhoneNumberResolver.createFromInternational((String) paymentPresenter.countdownTimer);
                        if (resolved != null) {
                            String formatted = ((FormattedPhoneNumber) resolved).displayText();
                            if (formatted != null) {
                                number = formatted;
                            }
                        }
                        simplePresenter.setItems(number);
                        break;
                    // Same handling for the second number, which is stored in selectedMethod and
                    // shown in phoneField.
                    case 1:
                        String number2 = (String) payload;
                        paymentPresenter.selectedMethod = number2;
                        SimplePresenter simplePresenter2 = ((PaymentViews) paymentPresenter.viewModel).phoneField;
                        PhoneNumberResolver iPhoneNumberResolver2 = (PhoneNumberResolver) paymentPresenter.currentAction;
                        TextPair resolved2 = iPhoneNumberResolver2.createFromInternational((String) paymentPresenter.selectedMethod);
                        if (resolved2 != null) {
                            String formatted2 = ((FormattedPhoneNumber) resolved2).displayText();
                            if (formatted2 != null) {
                                number2 = formatted2;
                            }
                        }
                        simplePresenter2.setItems(number2);
                        break;
                    // Starts a countdown of the given milliseconds; a kind 0 TimerTickConsumer
                    // turns its ticks into seconds text and progress.
                    case 2:
                        long longValue = ((Long) payload).longValue();
                        MainThreadHandler iSession = paymentPresenter.session;
                        new CountdownTicker(iSession, new TimerTickConsumer(paymentPresenter, longValue, 0), longValue);
                        return;
                }
                return;
            default:
                PaymentPresenter paymentPresenter2 = (PaymentPresenter) this;
                ActionPayload event3 = (ProgressEvent) event;
                ActionCommand cnpmState = (ActionCommand) event3.type;
                Object payload2 = event3.payload;
                switch (cnpmState.ordinal()) {
                    // Copy or expired state, as decided in applyAction.
                    case 0:
                        paymentPresenter2.applyAction((CodeCommand) payload2);
                        break;
                    // Enables or disables the copy/regenerate control.
                    case 1:
                        ((PaymentBindings) paymentPresenter2.viewModel).codeList.enabledProperty.update((Boolean) payload2);
                        break;
                    // Restarts the countdown. The previous RefreshTask is deactivated, then a new
                    // one over the given milliseconds, with a kind 1 consumer, takes its place in
                    // countdownTimer.
                    case 2:
                        long longValue2 = ((Long) payload2).longValue();
                        RefreshTask updateTimerCountdown = (RefreshTask) paymentPresenter2.countdownTimer;
                        if (updateTimerCountdown != null) {
                            updateTimerCountdown.active = false;
                        }
                        paymentPresenter2.countdownTimer = new RefreshTask(paymentPresenter2.session, new TimerTickConsumer(paymentPresenter2, longValue2, 1), longValue2);
                        return;
                    // The text is written to timerView as given.
                    case 3:
                        ((PaymentBindings) paymentPresenter2.viewModel).timerView.setItems((String) payload2);
                        break;
                    // Stores the method for applyAction and fills expiryView with the matching
                    // instructions. Pix also turns timerView's title off, and any other method
                    // clears the instructions to an empty string.
                    case 4:
                        Handler2 method = (Handler2) payload2;
                        paymentPresenter2.selectedMethod = method;
                        String instructions;
                        if (method == Handler2.BY_FAWRY) {
                            instructions = paymentPresenter2.context.strings().fawryInstructions();
                        } else if (method == Handler2.BY_PIX) {
                            ((PaymentBindings) paymentPresenter2.viewModel).timerView.setTitle(false);
                            instructions = paymentPresenter2.context.strings().pixInstructions();
                        } else {
                            instructions = "";
                        }
                        ((PaymentBindings) paymentPresenter2.viewModel).expiryView.setItems(instructions);
                        break;
                }
                return;
        }
    }

    /**
     * Wires clicks for the current kind to routes and returns the built binder.
     */
    @Override
    public final ActivityObservable createBindings() {
        switch (this.kind) {
            case 0:
                // Close and back both leave through EXIT. Each number field gets its own mapper
                // kind, so a click dials that field's number. Each is the screen's RouteRequest.
                Binder binder = new Binder(this, (route, click) -> new RouteRequest((Route) route, null));
                PaymentViews PaymentViews = (PaymentViews) this.viewModel;
                binder.bindClick(PaymentViews.closeButton, Route.EXIT);
                binder.bindClick(PaymentViews.backButton, Route.EXIT);
                // PhoneCallPermissionMapper reads the stored number at click time, so the latest
                // number from onEvent is the one dialled.
                binder.add(com.bumptech.glide.d_2.p(new Transform(PaymentViews.codeField.callbacks, new PhoneCallPermissionMapper(this, 0), 3)));
                binder.add(com.bumptech.glide.d_2.p(new Transform(PaymentViews.phoneField.callbacks, new PhoneCallPermissionMapper(this, 1), 3)));
                return binder.build();
            default:
                // Code screen: routes go through CodeResultMapper(7), and the cross navigator
                // exits.
                Binder binder2 = new Binder(this, new CodeResultMapper(7));
                PaymentBindings codeScreenModel = (PaymentBindings) this.viewModel;
                binder2.bindClick(codeScreenModel.navigator, CodeRoute.EXIT);
                // The same codeList listener stream is filtered twice, with CodeActionPredicate
                // kinds 0 and 1, so one filter leads to copy and the other to regenerate.
                binder2.bindRoute(com.bumptech.glide.d_2.p(new FilterTransform(codeScreenModel.codeList.listeners, new CodeActionPredicate(this, 0), 5)), CodeRoute.COPY_CODE_TO_CLIPBOARD, new ClickPayloadMapper(1));
                binder2.bindRoute(com.bumptech.glide.d_2.p(new FilterTransform(codeScreenModel.codeList.listeners, new CodeActionPredicate(this, 1), 5)), CodeRoute.REGENERATE_CODE, new ClickPayloadMapper(1));
                return binder2.build();
        }
    }

    /**
     * Builds the view model for the kind. The phone screen gets six presenters with
     * ActivityFieldMapper indices 0 to 5. The code screen gets seven presenters with
     * PaymentScreenStateExtractor indices 19 to 25.
     */
    @Override
    public final BaseBindablePresenter createModel() {
        switch (this.kind) {
            case 0:
                PaymentViews PaymentViews = new PaymentViews(this);
                ActivityFieldMapper ActivityFieldMapper = new ActivityFieldMapper(0);
                PaymentViews.closeButton = new SimplePresenter(PaymentViews, ActivityFieldMapper);
                ActivityFieldMapper ActivityFieldMapper2 = new ActivityFieldMapper(1);
                PaymentViews.backButton = new SimplePresenter(PaymentViews, ActivityFieldMapper2);
                ActivityFieldMapper ActivityFieldMapper3 = new ActivityFieldMapper(2);
                PaymentViews.codeField = new SimplePresenter(PaymentViews, ActivityFieldMapper3);
                ActivityFieldMapper ActivityFieldMapper4 = new ActivityFieldMapper(3);
                PaymentViews.timerText = new SimpleTextPresenter(PaymentViews, ActivityFieldMapper4);
                ActivityFieldMapper ActivityFieldMapper5 = new ActivityFieldMapper(4);
                PaymentViews.progressBar = new TextFieldPresenter(PaymentViews, ActivityFieldMapper5);
                ActivityFieldMapper ActivityFieldMapper6 = new ActivityFieldMapper(5);
                PaymentViews.phoneField = new SimplePresenter(PaymentViews, ActivityFieldMapper6);
                return PaymentViews;
            default:
                PaymentBindings codeScreenModel = new PaymentBindings(this);
                PaymentScreenStateExtractor extractor = new PaymentScreenStateExtractor(19);
                codeScreenModel.codeView = new SimpleTextPresenter(codeScreenModel, extractor);
                PaymentScreenStateExtractor extractor2 = new PaymentScreenStateExtractor(20);
                codeScreenModel.expiryView = new SimpleTextPresenter(codeScreenModel, extractor2);
                PaymentScreenStateExtractor extractor3 = new PaymentScreenStateExtractor(21);
                codeScreenModel.timerView = new ModePresenter(codeScreenModel, extractor3);
                PaymentScreenStateExtractor extractor4 = new PaymentScreenStateExtractor(22);
                codeScreenModel.cancelButton = new SelectPresenter(codeScreenModel, extractor4);
                PaymentScreenStateExtractor extractor5 = new PaymentScreenStateExtractor(23);
                codeScreenModel.codeList = new SimplePresenter(codeScreenModel, extractor5);
                PaymentScreenStateExtractor extractor6 = new PaymentScreenStateExtractor(24);
                codeScreenModel.actionBar = new TextFieldPresenter(codeScreenModel, extractor6);
                PaymentScreenStateExtractor extractor7 = new PaymentScreenStateExtractor(25);
                codeScreenModel.statusView = new ModePresenter(codeScreenModel, extractor7);
                // The progress fraction starts at 0.0 until the first kind 1 tick writes remaining
                // over duration.
                codeScreenModel.actionBar.setItems(0.0f);
                return codeScreenModel;
        }
    }
}
