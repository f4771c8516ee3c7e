package app.screens;

import app.data.RecipientInfo;
import app.data.TypedValue2;
import app.phone.CodeEntryCommand;
import app.requests.CodeRequester;
import app.state.FacebookState;
import app.tasks.ComponentHolder;

/**
 * Signup screen where the user types the SMS code sent to phone. recipient describes the code
 * already sent (length, retry time); contact names the phone and its contact type. Commands go to
 * the view as CodeEntryCommand events. A code of the sent length is checked with the server, whose
 * login answer gives the session its access token; a failed check (CheckAccountIdentityResponse)
 * shows its CodeCheckError.
 */
public final class SmsSignupController extends VerificationCodeController {
    public final RecipientInfo recipient;
    public final TypedValue2 contact;
    public final String phone;
    /** The last answer to a code request, null until one arrives. */
    public Object smsCodeSender;
    /** The current step of the screen. */
    public FacebookState task;

    public SmsSignupController(ComponentHolder holder, RecipientInfo recipient, TypedValue2 contact) {
        super(holder, "signup", contact, recipient, null, null);
        this.recipient = recipient;
        this.contact = contact;
        this.phone = contact != null ? contact.label : null;
    }

    @Override
    public final void setupViews() {
        this.codeRequester = this.host.appComponent.codeRequester();
        this.codePresenter = this.host.appComponent.orderStateStore.presenter();
    }

    /** Sends the phone and code; a successful login answer signs the session in with its access token. */
    @Override
    public final void verifyCode(String code) {
        app.api.CheckCodeRequest request = new app.api.CheckCodeRequest();
        request.contactType = this.target.kind;
        request.contact = this.target.label;
        request.code = code;
        app.session2.SessionManager session = this.host.userSession;
        this.subscriptions.add(session.dispatchRequest(request).subscribe(answer -> {
            this.setBusy(false);
            if (answer instanceof app.api.CheckAccountIdentityResponse) {
                // The check failed: the screen shows why (CodeCheckError of the same name), and the user stays on it.
                String result = String.valueOf(((app.api.CheckAccountIdentityResponse) answer).result);
                app.phone.CodeCheckError reason = null;
                for (app.phone.CodeCheckError error : app.phone.CodeCheckError.values()) {
                    reason = error.name().equals(result) ? error : reason;
                }
                this.emitIntentWithData(CodeEntryCommand.SHOW_CODE_ERROR, reason);
                return;
            }
            app.message.LoginResponse login = (app.message.LoginResponse) answer;
            if (!login.succeeded) {
                this.emitIntentWithData(CodeEntryCommand.SHOW_CODE_ERROR, null);
                return;
            }
            session.accessToken = login.session;
            // Kept as the session the next start signs in with; the initialised link lets this sign-in go.
            session.updateSession(login.session, true);
            session.signInAllowed = true;
            session.signIn();
            this.finish2();
        }, error -> {
            this.setBusy(false);
            this.emitIntentWithData(CodeEntryCommand.SHOW_CODE_ERROR, error);
        }));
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
