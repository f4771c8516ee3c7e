/*
 * Handles wallet top-up stream events for WalletTopUpPresenter, with the branch picked by type.
 * Type 0 shows payment info for an optional amount, 1 stores the token of a successful wallet
 * setup or reports its failure, 3 marks a confirmation as in progress, and 4 records a successful
 * top-up and closes the screen. Any other type, 2 included, treats the input as a Throwable and
 * shows a top-up error. As a Callback, apply turns a PaymentRecord into an amount and runs the
 * gateway's card transition, and the Unit it then emits is the value that branch 4 expects.
 */
package app.screens;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import app.analytics.Analytics;

import app.api.ErrorCode;
import app.api.PaymentAccountError;
import app.api.Provider;
import app.api.TopUpResult;

import app.card.entry.CardEntryFunction;

import app.phone.PhoneRange;
import app.phone.PhoneValidationError2;
import app.phone.WalletPaymentCommand;

import app.steps.RxFunction;
import app.util3.MoneyUtils;

import functions.Callback;
import functions.Consumer;

import gateway.PaymentGateway;

import logging.Logger2;

import app.message.Money;

import payment.card.CardInfo;
import payment.card.PaymentRecord;

import reactive.Observable;

import kotlin.Unit;

public final class WalletActionHandler implements Consumer, Callback {
    public final int type;
    public final WalletTopUpPresenter presenter;

    public WalletActionHandler(WalletTopUpPresenter walletTopUpPresenter, int i) {
        this.type = i;
        this.presenter = walletTopUpPresenter;
    }

    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 0:
                // An empty Optional passes a null amount into PhoneRange.
                Money money = (Money) ((Optional) obj).orElse(null);
                WalletTopUpPresenter walletTopUpPresenter = this.presenter;
                PhoneRange phoneRange = new PhoneRange(walletTopUpPresenter.config, money, walletTopUpPresenter.cardInfo, walletTopUpPresenter.params.provider);
                walletTopUpPresenter.emitIntentWithData(WalletPaymentCommand.SHOW_PAYMENT_INFO, phoneRange);
                return;
            case 1:
                TopUpResult topUpResult = (TopUpResult) obj;
                // A successful setup only stores the token and sends no intent to the view.
                if (topUpResult.success) {
                    this.presenter.params.token = topUpResult.token;
                    return;
                }
                Analytics.track("Wallet_SetupError");
                this.presenter.emitIntent(WalletPaymentCommand.NOTIFY_ERROR_ON_CREATE_WALLET);
                return;
            case 3:
                WalletTopUpPresenter walletTopUpPresenter2 = this.presenter;
                // confirmed is set before the intents, so ENABLE_CONFIRM receives false and
                // confirm stays disabled while the operation runs. WalletRunnable's default branch
                // reverses all three steps.
                walletTopUpPresenter2.confirmed = true;
                walletTopUpPresenter2.emitIntentWithData(WalletPaymentCommand.SHOW_PROGRESS, Boolean.TRUE);
                Boolean bool = !walletTopUpPresenter2.confirmed;
                walletTopUpPresenter2.emitIntentWithData(WalletPaymentCommand.ENABLE_CONFIRM, bool);
                return;
            case 4:
                Unit request2 = (Unit) obj;
                this.presenter.getClass();
                Analytics.track("Wallet_CardTopupSuccess");
                WalletTopUpPresenter walletTopUpPresenter3 = this.presenter;
                // pending is set before finish2, so it is already set when the screen finishes.
                walletTopUpPresenter3.pending = Boolean.TRUE;
                walletTopUpPresenter3.finish2();
                return;
            default:
                WalletTopUpPresenter walletTopUpPresenter4 = this.presenter;
                Throwable th = (Throwable) obj;
                Logger2 logger2 = walletTopUpPresenter4.log;
                Provider provider = walletTopUpPresenter4.params.provider;
                Object[] args = new Object[1];
                args[0] = provider;
                // The provider fills the {} placeholder in the log message.
                logger2.error(th, "Error on topUp wallet by {}", args);
                Analytics.track("Wallet_CardTopupFailure");
                // Only a TopUpRejectedException with a detail coded INVALID_PHONE_NUMBER gets the
                // phone error, and the first match returns. For example, details of [another code,
                // INVALID_PHONE_NUMBER] give the phone error, while null, empty or unmatched
                // details fall through to COMMON.
                if (th instanceof TopUpRejectedException) {
                    List details = ((TopUpRejectedException) th).details;
                    if (details != null && !details.isEmpty()) {
                        Iterator it = details.iterator();
                        while (it.hasNext()) {
                            if (((PaymentAccountError) it.next()).code == ErrorCode.INVALID_PHONE_NUMBER) {
                                PhoneValidationError2 invalidPhone = PhoneValidationError2.INVALID_PHONE_NUMBER;
                                walletTopUpPresenter4.emitIntentWithData(WalletPaymentCommand.SHOW_ERROR_ON_TOP_UP, invalidPhone);
                                return;
                            }
                        }
                    }
                }
                PhoneValidationError2 phoneValidationError22 = PhoneValidationError2.COMMON;
                walletTopUpPresenter4.emitIntentWithData(WalletPaymentCommand.SHOW_ERROR_ON_TOP_UP, phoneValidationError22);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        PaymentRecord paymentRecord = (PaymentRecord) obj;
        WalletTopUpPresenter walletTopUpPresenter = this.presenter;
        PaymentGateway gateway = walletTopUpPresenter.gateway;
        // The amount is status minus secondaryState, each converted by e4_2.c first. For example,
        // converted values of 10 and 3 give 7.
        Money amount = MoneyUtils.subtract(e4_2.c(paymentRecord.status), e4_2.c(paymentRecord.secondaryState));
        CardInfo cardInfo = walletTopUpPresenter.cardInfo;
        // Without card info, a null brand and mask is passed to CardEntryFunction.
        String brandAndMask = cardInfo != null ? cardInfo.brandAndMask() : null;
        Provider provider = walletTopUpPresenter.params.provider;
        gateway.getClass();
        // Branch 4 of accept casts its input to Unit, matching the value emitted here.
        return gateway.withTransition(walletTopUpPresenter, new CardEntryFunction(gateway, provider, amount, brandAndMask), new RxFunction(gateway, 16)).andThen(Observable.just(Unit.INSTANCE));
    }
}
