/*
 * Runs one of two presenter actions, chosen by kind. Kind 0 hides the progress indicator that
 * submit showed. Any other kind, used as the lookup's completion handler, reads a number from
 * phoneNumberFormatter. It parses that number as international and syncs phoneCode and
 * nationalNumber with the same change-only checks as AccountConsumer kind 2.
 */
package account.phone.presenter;

import java.util.Objects;

import app.api.ErrorDetails;

import app.callbacks.ParsedPhoneNumber;

import app.phone.AccountInfoCommand;

import app.data2.AndroidPhoneCode;

import app.text2.TextPair;

import functions.Action;

public final class PhoneStateUpdater implements Action {
    public final int kind;
    public final AccountEditPresenter presenter;

    public PhoneStateUpdater(AccountEditPresenter presenter, int i) {
        this.kind = i;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AccountEditPresenter accountEditPresenter = this.presenter;
                // Pairs with the TRUE that submit emits before the update chain.
                accountEditPresenter.emitIntentWithData(AccountInfoCommand.SHOW_PROGRESS, Boolean.FALSE);
                return;
            default:
                AccountEditPresenter accountEditPresenter2 = this.presenter;
                ErrorDetails errorDetails = accountEditPresenter2.phoneNumberFormatter.J();
                // The number field of J()'s result is parsed as an international number, and the
                // parse may be null.
                TextPair createFromInternational = accountEditPresenter2.countryCodes.createFromInternational(errorDetails.number);
                // When the parse is null, the resolver's default code is used.
                AndroidPhoneCode phoneCode = createFromInternational != null ? (AndroidPhoneCode) ((ParsedPhoneNumber) createFromInternational).phoneCode : accountEditPresenter2.countryCodes.getPhoneCode();
                if (accountEditPresenter2.phoneCode != phoneCode) {
                    accountEditPresenter2.phoneCode = phoneCode;
                    accountEditPresenter2.emitIntentWithData(AccountInfoCommand.SET_PHONE_CODE, phoneCode);
                }
                String nationalNumber = createFromInternational != null ? ((ParsedPhoneNumber) createFromInternational).getNationalNumber() : null;
                // Objects.equals treats two nulls as equal, so an already empty number emits
                // nothing.
                if (!Objects.equals(accountEditPresenter2.nationalNumber, nationalNumber)) {
                    accountEditPresenter2.nationalNumber = nationalNumber;
                    accountEditPresenter2.emitIntentWithData(AccountInfoCommand.SET_NATIONAL_NUMBER, nationalNumber);
                    return;
                }
                return;
        }
    }
}
