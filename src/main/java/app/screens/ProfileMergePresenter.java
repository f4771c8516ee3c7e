/*
 * Checks a verification code for a contact (phone or email) and then updates the profile or merges
 * it with another account. verifyCode sends a check request, and ProfileResultConsumer type 0
 * handles the answer: it either asks for the current password, reports a conflict or error, or
 * calls submitProfile. User actions stored in handleAction (password entered, SMS code, phone
 * number) decide later whether submitProfile sends a plain profile update or a merge request. Each
 * request marks the presenter busy. HideProgressRunnable clears that flag again, and
 * ProfileResultConsumer types 2 and 3 finish the flow.
 */
package app.screens;

import accounts.AccountRepository;
import analytics.session.SessionBridge;
import api.ApiService;
import app.action.ActionEvent;
import action.ActionPayload;
import app.api.CheckCodeRequest;
import app.api.MergeAccountRequest;
import app.api.ProfileUpdateResult;
import app.api.UpdateProfileRequest;
import app.component.ServiceComponent;
import app.data.RecipientInfo;
import app.data.TypedValue2;
import app.action.HandlerErrorConsumer;
import app.actions.VerificationCodeAction;
import app.actions.VerificationCodeActionType;
import app.graph.AppComponentGraph;
import app.message.ContactType;
import app.phone.CodeEntryCommand;
import app.phone.MergeEvent;
import app.tasks.ComponentHolder;
import app.transition.TransitionType;
import app.util.AppUtils;
import logging.Logger2;
import profile.ProfileApi;
import app.state.FacebookState;

public final class ProfileMergePresenter extends VerificationCodeController {
    public AccountRepository accountRepository;
    /**
     * Read once in the constructor. ProfileResultConsumer uses it after a successful check to
     * decide whether the current password is asked for.
     */
    public final boolean passwordRequired;
    /**
     * Copied from the check response's passwordAuthEnabled. It sends password and phone actions to
     * a merge prompt instead of straight to submitProfile.
     */
    public boolean passwordSet;
    public String phoneNumber2;
    /**
     * Once true, submitProfile sends a MergeAccountRequest instead of a plain profile update.
     */
    public boolean passwordEntered;
    public ProfileUpdateResult resultCode;
    public String smsCode;
    /**
     * Each disposable is kept so that a repeated check or submit can dispose the earlier call
     * before starting a new one.
     */
    public observers.CallbackObserver checkDisposable;
    public observers.CallbackObserver submitDisposable;

    public com.google.android.material.datepicker.i_2 featureConfig;

    public ProfileMergePresenter(ComponentHolder componentHolder, String screenKey, TypedValue2 phoneInfo, RecipientInfo recipientInfo, TransitionType enterTransition, TransitionType exitTransition) {
        super(componentHolder, screenKey, phoneInfo, recipientInfo, enterTransition, exitTransition);
        this.passwordRequired = this.featureConfig.<app.component.FeatureFlags>J().f;
    }

    @Override
    public final void setupViews() {
        AppComponentGraph graph = host.appComponent.orderStateStore;
        ServiceComponent services = graph.moduleConfig;
        this.codeRequester = host.appComponent.codeRequester();
        ApiService coreApi = services.apiService();
        // A separate ProfileApi on the core service feeds the terms source and repository used by
        // the base controller.
        ProfileApi termsApi = new ProfileApi(coreApi);
        com.google.android.material.datepicker.i_2 termsSource = new com.google.android.material.datepicker.i_2(termsApi, 10);
        this.termsRepository = new app.support.DelegatingHandler(termsSource, 25);
        this.codePresenter = graph.presenter();
        ApiService apiService = services.apiService();
        ob.a_2.g(apiService);
        ProfileApi profileApi = new ProfileApi(apiService);
        SessionBridge bridge = new SessionBridge(profileApi);
        // The account repository reaches the API through SessionBridge; verifyCode and
        // submitProfile later unwrap it back to this ProfileApi.
        this.accountRepository = new AccountRepository(bridge);
        this.featureConfig = services.featureConfig();
    }

    @Override
    public final void verifyCode(String code) {
        // Disposing any earlier check first means only the latest code's answer reaches the result
        // consumer.
        AppUtils.disposeIfNotNull(this.checkDisposable);
        AccountRepository repository = this.accountRepository;
        TypedValue2 info = this.target;
        ContactType kind = info.kind;
        String label = info.label;
        ProfileApi api = (ProfileApi) ((SessionBridge) repository.bridge).delegate;
        CheckCodeRequest request = new CheckCodeRequest();
        request.contactType = kind;
        request.contact = label;
        request.code = code;
        // The request carries the target's contact kind and label together with the entered code.
        reactive.Single check = api.service.endpoints.execute(request);
        // Busy is set before subscribing. HideProgressRunnable 0, wrapped around the call, sets it
        // back to false.
        this.setBusy(true);
        HideProgressRunnable hideProgress = new HideProgressRunnable(this, 0);
        reactive.Single guarded = com.bumptech.glide.d_2.q(new k60.g_2(check, hideProgress, 0));
        ProfileResultConsumer onResult = new ProfileResultConsumer(this, 0);
        ProfileResultConsumer onError = new ProfileResultConsumer(this, 1);
        observers.CallbackObserver observer = new observers.CallbackObserver(1, onResult, onError);
        // Results go to ProfileResultConsumer 0 and errors to ProfileResultConsumer 1.
        guarded.i(observer);
        this.checkDisposable = observer;
    }

    @Override
    public final void handleAction(ActionPayload payload) {
        ActionPayload event = (VerificationCodeAction) payload;
        Enum type = event.type;
        Object data = event.payload;
        switch (((VerificationCodeActionType) type).ordinal()) {
            // Entering the password switches submitProfile to merge mode. If the account also has
            // password sign-in, the merge password is requested first.
            case 8: {
                this.passwordEntered = true;
                if (this.passwordSet) {
                    this.emitAction(new MergeEvent(CodeEntryCommand.REQUEST_MERGE_PASSWORD, null));
                } else {
                    this.submitProfile();
                }
                break;
            }
            case 7: {
                // The SMS code only goes into merge requests; it is stored and the profile is
                // submitted right away.
                this.smsCode = (String) data;
                this.submitProfile();
                break;
            }
            case 6: {
                // With password sign-in enabled, the user must confirm the merge for this contact
                // before anything is sent.
                this.phoneNumber2 = (String) data;
                if (this.passwordSet) {
                    TypedValue2 info = this.target;
                    this.emitAction(new MergeEvent(CodeEntryCommand.REQUEST_CONFIRM_MERGE, info));
                } else {
                    this.submitProfile();
                }
                break;
            }
            default: {
                // Every other action type is handled by VerificationCodeController.
                super.handleAction(payload);
            }
        }
    }

    /**
     * Sends the profile change for the target contact, using the entered code, the phone number
     * and, in merge mode, the SMS code. It runs the same busy, logging and result steps as
     * verifyCode.
     */
    public final void submitProfile() {
        AppUtils.disposeIfNotNull(this.submitDisposable);
        boolean merge = this.passwordEntered;
        TypedValue2 info = this.target;
        reactive.Single update;
        // passwordEntered picks the request type; both requests carry the same contact, type, code
        // and phone number.
        if (merge) {
            AccountRepository repository = this.accountRepository;
            ContactType kind = info.kind;
            String label = info.label;
            String code = this.enteredCode;
            String phone = this.phoneNumber2;
            String sms = this.smsCode;
            ProfileApi api = (ProfileApi) ((SessionBridge) repository.bridge).delegate;
            UpdateProfileRequest profileRequest = new UpdateProfileRequest(label, kind);
            profileRequest.code = code;
            profileRequest.phoneNumber = phone;
            // The merge request copies every field of the plain update request and adds smsCode,
            // so both paths send the same base data.
            MergeAccountRequest mergeRequest = new MergeAccountRequest();
            mergeRequest.contact = profileRequest.contact;
            mergeRequest.contactType = profileRequest.contactType;
            mergeRequest.code = profileRequest.code;
            mergeRequest.phoneNumber = profileRequest.phoneNumber;
            mergeRequest.smsCode = sms;
            update = api.service.endpoints.execute(mergeRequest);
        } else {
            AccountRepository repository = this.accountRepository;
            ContactType kind = info.kind;
            String label = info.label;
            String code = this.enteredCode;
            String phone = this.phoneNumber2;
            ProfileApi api = (ProfileApi) ((SessionBridge) repository.bridge).delegate;
            UpdateProfileRequest profileRequest = new UpdateProfileRequest(label, kind);
            profileRequest.code = code;
            profileRequest.phoneNumber = phone;
            update = api.service.endpoints.execute(profileRequest);
        }
        // Busy is set before subscribing. HideProgressRunnable 1 clears it when the call ends.
        this.setBusy(true);
        HideProgressRunnable hideProgress = new HideProgressRunnable(this, 1);
        reactive.Single guarded = com.bumptech.glide.d_2.q(new k60.g_2(update, hideProgress, 0));
        Logger2 logger = this.log;
        HandlerErrorConsumer logErrors = new HandlerErrorConsumer(logger, 7);
        // Errors are first passed to the logger through HandlerErrorConsumer 7 and then reach
        // ProfileResultConsumer 3.
        reactive.Single logged = com.bumptech.glide.d_2.q(new k60.e_2(guarded, logErrors, 1));
        ProfileResultConsumer onResult = new ProfileResultConsumer(this, 2);
        ProfileResultConsumer onError = new ProfileResultConsumer(this, 3);
        observers.CallbackObserver observer = new observers.CallbackObserver(1, onResult, onError);
        logged.i(observer);
        // Results go to ProfileResultConsumer 2, and the observer is kept so a new submit can
        // dispose this one.
        this.submitDisposable = observer;
    }
}
