/*
 * Runs a redirect step of a 3-D Secure flow: the constructor either opens an internal API route,
 * opens a URL, or decrypts an AES-GCM page body and shows it. openRoute fetches the config for a
 * route and passes the result to ThreeDsErrorConsumer 1, or its error to type 2. handleAction
 * reacts to back, route and cancel events. backDisposable tracks a running sourceFlow
 * subscription, and while it runs, back and cancel events are ignored.
 */
package app.screens;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import app.action.ActionEvent;
import action.ActionPayload;
import app.config2.ConfigLoader;
import app.controller.ActivityBaseController;
import app.action.EventDispatcher;
import app.actions.ThreeDsEvent;
import app.events.ThreeDsEventType;
import app.phone.ListEvent;
import app.phone.ThreeDsCommand;
import app.tasks.ComponentHolder;
import app.threeds2.ThreeDsComponent;
import app.util.AppUtils;
import crypto.AesDecryptor;
import dispatch.ConfigStore;
import format.Formatter;
import network.NetworkRequest2;
import session.MeasurementSession;

public final class RedirectPresenter extends ActivityBaseController {
    public final reactive.Completable sourceFlow;
    public observers.CallbackObserver backDisposable;
    public observers.CallbackObserver redirectDisposable;
    public boolean threeDsPending;
    /**
     * Field initializers run after super(componentHolder) returns, so host is available here. Both
     * fields are also set before the constructor body, where openRoute may use them.
     */
    public final ConfigStore repository = (ConfigStore) this.host.hub.reconnector.apiClient;
    public final reactive.Clock scheduler = app.rx.RxSchedulers.MAIN;

    public RedirectPresenter(ComponentHolder componentHolder, String url, String encryptedPage, reactive.Completable sourceFlow) {
        super(componentHolder);
        this.sourceFlow = sourceFlow;
        if (encryptedPage == null) {
            // Only URLs matching this API host pattern become internal routes; every other URL is
            // opened as a page.
            if (url.matches(".*\\bapi(-\\w+|\\w+)?\\.service\\.example\\b.*")) {
                NetworkRequest2 route = Formatter.parseRequest(url, ConfigLoader.getInstance().currentProvider);
                // A URL that cannot be parsed into a route is dropped without any event.
                if (route != null) {
                    openRoute(route);
                }
            } else {
                this.emitAction(new ListEvent(ThreeDsCommand.OPEN_URL, url));
            }
        } else {
            // The first 32 hex characters hold the IV, the rest is the encrypted page body
            byte[] iv = com.bumptech.glide.f_2.m(encryptedPage.substring(0, 32));
            byte[] cipherData = com.bumptech.glide.f_2.m(encryptedPage.substring(32));
            AesDecryptor decryptor = this.host.pageDecryptor;
            byte[] decryptedContent;
            try {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // GCM with a 128-bit tag checks the ciphertext while decrypting. A wrong key, IV
                // or altered data makes doFinal throw.
                cipher.init(Cipher.DECRYPT_MODE, (Key) decryptor.keyProvider.get(), new GCMParameterSpec(128, iv));
                decryptedContent = cipher.doFinal(cipherData);
            } catch (Exception e) {
                // Any decryption failure is rethrown unchecked, so the presenter is not built.
                throw new RuntimeException("Decryption with AES exception", e);
            }
            // The plaintext bytes are turned into text with the platform's default charset.
            ListEvent pageEvent = new ListEvent(ThreeDsCommand.OPEN_PAGE_BODY, new String(decryptedContent));
            this.emitAction(pageEvent);
        }
    }

    /**
     * Loads the config for a route. Disposing the earlier request first means only the latest
     * route's answer is delivered.
     */
    public final void openRoute(NetworkRequest2 route) {
        AppUtils.disposeIfNotNull(this.redirectDisposable);
        reactive.Single request = this.repository.getConfig(route).k(u60.e_2.c).g(this.scheduler);
        ThreeDsErrorConsumer onSuccess = new ThreeDsErrorConsumer(this, 1);
        ThreeDsErrorConsumer onError = new ThreeDsErrorConsumer(this, 2);
        observers.CallbackObserver observer = new observers.CallbackObserver(1, onSuccess, onError);
        request.i(observer);
        this.redirectDisposable = observer;
        subscriptions.addAll(new x50.Disposable[] {observer});
    }

    @Override
    public final MeasurementSession createController() {
        return new ThreeDsComponent(this.createActor());
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void handleAction(ActionPayload payload) {
        ActionPayload event = (ThreeDsEvent) payload;
        switch (((ThreeDsEventType) event.type).ordinal()) {
            case 2: {
                // A back press is ignored while an earlier sourceFlow subscription is still
                // running.
                if (this.backDisposable != null && !this.backDisposable.e()) {
                    break;
                }
                this.emitAction(new ListEvent(ThreeDsCommand.SHOW_BACK_BUTTON, Boolean.FALSE));
                // The back button is hidden and the controller gets EventDispatcher 4 before
                // sourceFlow is subscribed. BackButtonRunner 0 is wrapped around the flow, and
                // BackButtonRunner 1 handles completion.
                this.withController(new EventDispatcher(4));
                BackButtonRunner onBack = new BackButtonRunner(this, 0);
                reactive.Completable backFlow = com.bumptech.glide.d_2.n(new app.completables.FinallyCompletable(this.sourceFlow, onBack, 0));
                BackButtonRunner onComplete = new BackButtonRunner(this, 1);
                ThreeDsErrorConsumer onError = new ThreeDsErrorConsumer(this, 0);
                observers.CallbackObserver observer = new observers.CallbackObserver(0, onError, onComplete);
                backFlow.l(observer);
                this.backDisposable = observer;
                break;
            }
            case 1: {
                // Route events that arrive after the screen has finished are dropped.
                if (!this.finished) {
                    this.openRoute((NetworkRequest2) event.payload);
                }
                break;
            }
            case 0: {
                // A cancel request is ignored while the back flow runs. Otherwise threeDsPending
                // is cleared and the cancel dialog is shown.
                if (this.backDisposable != null && !this.backDisposable.e()) {
                    break;
                }
                this.threeDsPending = false;
                if (this.backDisposable != null && !this.backDisposable.e()) {
                    break;
                }
                this.emitAction(new ListEvent(ThreeDsCommand.SHOW_CANCEL_3DS_DIALOG, null));
                break;
            }
        }
    }
}
