package app.screens;

import app.action.CombineFunction;
import app.controller.ActivityBaseController;
import app.core3.FlowScreen;
import app.data.RecipientInfo;
import app.data.TypedValue2;
import app.phone.CodeEntryCommand;
import app.requests.CodeRequester;
import app.state.FacebookState;
import app.tasks.ComponentHolder;
import session.MeasurementSession;

/**
 * Signup screen where the user types the SMS code sent to phone. recipient describes the code
 * already sent (length, retry time); contact names the phone and its contact type. Commands go to
 * the view as CodeEntryCommand events.
 */
public final class SmsSignupController extends ActivityBaseController {
    public final RecipientInfo recipient;
    public final TypedValue2 contact;
    public final String phone;
    /** Set by the owner before a resend; without it a resend shows the code error. */
    public CodeRequester codeRequester;
    /** The last answer to a code request, null until one arrives. */
    public Object smsCodeSender;
    /** The current step of the screen. */
    public FacebookState task;
    public FlowScreen codeScreen;

    public SmsSignupController(ComponentHolder holder, RecipientInfo recipient, TypedValue2 contact) {
        super(holder);
        this.recipient = recipient;
        this.contact = contact;
        this.phone = contact != null ? contact.label : null;
        this.argumentFactory = new CombineFunction(24);
    }

    @Override
    public final void setupViews() {
        // The code entry view (kind 19), as on the other code screens.
        this.codeScreen = new FlowScreen(this.createActor(), 19);
    }

    @Override
    public final MeasurementSession createController() {
        return this.codeScreen;
    }

    /** Makes task the current step and runs it when it holds a runnable. */
    public final void runTask(FacebookState task) {
        this.task = task;
        if (task != null && task.target instanceof Runnable) {
            ((Runnable) task.target).run();
        }
    }

    /** Asks for a new code for phone; progress shows while the request runs. */
    public final void requestSmsCode(String phone) {
        CodeRequester requester = this.codeRequester;
        if (requester == null || phone == null) {
            this.emitIntentWithData(CodeEntryCommand.SHOW_CODE_ERROR, null);
            return;
        }
        this.emitIntentWithData(CodeEntryCommand.SHOW_PROGRESS, Boolean.TRUE);
        this.emitIntentWithData(CodeEntryCommand.ENABLE_TRY_AGAIN, Boolean.FALSE);
        TypedValue2 target = new TypedValue2(phone, this.contact != null ? this.contact.kind : null);
        this.subscriptions.c(requester.requestCode(target, "signup").subscribe(result -> {
            this.smsCodeSender = result;
            this.emitIntentWithData(CodeEntryCommand.SHOW_PROGRESS, Boolean.FALSE);
        }, error -> {
            this.emitIntentWithData(CodeEntryCommand.SHOW_PROGRESS, Boolean.FALSE);
            this.emitIntentWithData(CodeEntryCommand.ENABLE_TRY_AGAIN, Boolean.TRUE);
            this.emitIntentWithData(CodeEntryCommand.SHOW_CODE_ERROR, error);
        }));
    }
}
