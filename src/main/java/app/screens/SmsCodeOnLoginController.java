/*
 * Requests an SMS verification code for a number entered on the login path. onPhoneEntered
 * prefixes the country's dial code and passes the number to requestCode, which resets the
 * processor's verification manager and builds one code stream. That stream is consumed twice: once
 * by a subscription the manager keeps in requestDisposable, and once by this screen through
 * phoneDisposable, whose results go to successHandler or the error handler. The phone and
 * phoneDisposable fields let a repeated entry of the same number skip a new request while the
 * earlier one is still running.
 */
package app.screens;
import verification.VerificationCallback;

import java.util.Objects;

import model.PhoneCodeRequest;
import model.PhoneCodeResult;

import app.tasks.ComponentHolder;
import screens.ScreenArgs;
import screens.ScreenCallbacks;

public final class SmsCodeOnLoginController extends PhoneInputController {

    public PhoneCodeResult smsCodeSender;

    public String phone;

    public x50.Disposable phoneDisposable;

    public final listeners.SuccessListener successHandler = new listeners.SuccessListener(this, 1);

    public SmsCodeOnLoginController(ComponentHolder router, ScreenArgs screenArgs, ScreenCallbacks screenCallbacks) {
        super(router, "signup", screenCallbacks, screenArgs, null, null);
    }

    @Override
    public final void onPhoneEntered(String str) {
        // trim removes only leading and trailing whitespace, so dial code "+44" and input " 7700
        // 900 " give "+447700 900".
        requestCode(text.Strings.concat(country.dialCode, str.trim()));
    }

    public final void requestCode(String str) {
        app.defaults.EmptyAction emptyAction = app.functional.Callbacks.EMPTY_ACTION;
        // The same phone with a running request needs no new one.
        if (Objects.equals(this.phone, str)) {
            x50.Disposable current = phoneDisposable;
            if (current != null && !current.isDisposed()) {
                return;
            }
        }
        // Reached for a new number or a finished request. The old screen subscription is dropped
        // and phone is overwritten before the processor check, so after an early return the same
        // number does not match a running request and is requested afresh next time.
        rxutil.Disposables.dispose(this.phoneDisposable);
        this.phone = str;

        app.processor.Processor currentProcessor = processor;
        if (currentProcessor == null) {
            logger.warn("processor is null");
            return;
        }
        verification.PhoneVerificationManager manager = currentProcessor.verification;
        // A request the manager still holds from an earlier call is released before reset and
        // clearState run.
        rxutil.Disposables.dispose(manager.requestDisposable);

        manager.reset();
        manager.clearState();

        // The request carries the number behind a "phone" prefix, e.g. "phone+447700900".
        String phoneKey = text.Strings.concat("phone", str);

        PhoneCodeRequest request = new PhoneCodeRequest();
        request.phone = phoneKey;
        manager.pendingRequest = request;

        reactive.ActivityObservable result;
        // When the manager is neither ready nor allowed to request, the screen gets a
        // VerificationError and no manager subscription is made.
        if (!manager.isReady && !manager.canRequest()) {
            result = reactive.ActivityObservable.error(new app.errors.VerificationError(2));
        } else {
            reactive.ActivityObservable source;
            if (manager.isReady) {
                source = manager.sendCode(request);
            } else {
                subjects.EventSubject subject = new subjects.EventSubject();
                source = subject;
                manager.pendingSubject = subject;
            }
            processing.VerifierFunction onCode = new processing.VerifierFunction(manager, 7);
            // shared feeds both the manager's subscription below and the screen's result, so both
            // read the same source.
            reactive.ActivityObservable shared = rxutil.Disposables.share(com.bumptech.glide.d_2.o(new app.flowops.ChainedStep(source, onCode, 2)));
            processing.VerifierFunction onResult = new processing.VerifierFunction(manager, 10);
            reactive.ActivityObservable mapped = com.bumptech.glide.d_2.o(new app.flowops.ChainedStep(shared, onResult, 2));
            coordination.WalletFunction condition = new coordination.WalletFunction(21);

            manager.requestDisposable = (x50.Disposable) com.bumptech.glide.d_2.o(new operators.ConditionOperator(mapped, condition, 1))
                    .doFinally(new verification.VerificationCallback(manager, 8))
                    .subscribe(new verification.VerificationCallback(manager, 9), app.functional.Callbacks.ON_ERROR, emptyAction);

            coordination.WalletFunction transform = new coordination.WalletFunction(22);
            result = com.bumptech.glide.d_2.o(new maybeops.MapOperator(shared, transform, 1));
        }

        app.errors.ErrorHandler onError = new app.errors.ErrorHandler(this, 12);
        // Kept so the repeat check and onDestroy can tell whether this request is still running.
        phoneDisposable = (x50.Disposable) result.subscribe(successHandler, onError, emptyAction);
    }

    @Override
    public final String getControllerName() {
        return "SmsCodeOnLoginController";
    }

    @Override
    public final void inject() {
        injection.ControllerComponent component = processor.injector.component;
        this.settings = component.app.settings();
        app.network.ApiClient apiClient = (app.network.ApiClient) component.app.apiClientProvider.get();
        sms.SmsCodeRepository repository = new sms.SmsCodeRepository(apiClient);
        com.google.android.material.datepicker.i_2 wrapper = new com.google.android.material.datepicker.i_2(repository, 10);
        this.codeSender = new usecase.UseCaseAdapter(wrapper, 25);
        this.phoneFormatter = component.phoneFormatter();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the screen's subscription is disposed here; manager.requestDisposable is released
        // by the next requestCode.
        rxutil.Disposables.dispose(phoneDisposable);
    }
}
