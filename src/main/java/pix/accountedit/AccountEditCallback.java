/*
 * Routes one presenter's reactive results by the kind fixed at construction, so a single class
 * serves as several different handlers for AccountEditPresenter. Kind 0 takes the phone code
 * picker's optional result, 1 fills the form from the account lookup, 2 logs a lookup failure, 3
 * marks a save as done and closes the screen, and any other kind shows the save error.
 */
package pix.accountedit;

import java.util.Objects;
import java.util.Optional;

import app.phone.IdentityFormCommand;

import app.data2.AndroidPhoneCode;

import app.callbacks.ParsedPhoneNumber;

import app.ride.RideFragment;

import app.text2.TextPair;

import app.checkout.list.SwitchConsumer;

import functions.Consumer;

public final class AccountEditCallback implements Consumer {
    public final int kind;
    public final AccountEditPresenter presenter;

    public AccountEditCallback(AccountEditPresenter accountEditPresenter, int kind) {
        this.kind = kind;
        this.presenter = accountEditPresenter;
    }

    @Override
    public final void accept(Object obj) {
        // Each case casts obj to what its own subscription delivers, so giving a stream the wrong
        // kind fails with ClassCastException.
        switch (this.kind) {
            case 0:
                ((Optional) obj).ifPresent(new SwitchConsumer(this.presenter, 2));
                return;
            case 1:
                RideFragment accountData = (RideFragment) obj;
                AccountEditPresenter presenter = this.presenter;
                presenter.accountData = accountData;
                // When actionLabel does not parse, this is null, and the phone code below falls
                // back to the provider default while the national number becomes null.
                TextPair createFromInternational = presenter.phoneCodeProvider.createFromInternational(accountData.actionLabel);
                // This runs before dniValue is replaced, so setDniType's revalidation sees the
                // previous value.
                presenter.setDniType(accountData.cardDetails);
                String documentValue = accountData.title;
                // Each field is emitted to the view only when it differs, so a repeated lookup
                // result sends no SET commands.
                if (!Objects.equals(presenter.dniValue, documentValue)) {
                    presenter.dniValue = documentValue;
                    presenter.emitIntentWithData(IdentityFormCommand.SET_DNI_VALUE, documentValue);
                }
                String fullName = accountData.subtitle;
                if (!Objects.equals(presenter.fullName, fullName)) {
                    presenter.fullName = fullName;
                    presenter.emitIntentWithData(IdentityFormCommand.SET_FULL_NAME, fullName);
                }
                String email = accountData.message;
                if (!Objects.equals(presenter.email, email)) {
                    presenter.email = email;
                    presenter.emitIntentWithData(IdentityFormCommand.SET_EMAIL, email);
                }
                AndroidPhoneCode codeForSave = createFromInternational != null ? (AndroidPhoneCode) ((ParsedPhoneNumber) createFromInternational).phoneCode : presenter.phoneCodeProvider.getPhoneCode();
                // Phone codes are compared by reference, unlike the string fields.
                if (presenter.phoneCode != codeForSave) {
                    presenter.phoneCode = codeForSave;
                    presenter.emitIntentWithData(IdentityFormCommand.SET_PHONE_CODE, codeForSave);
                }
                String nationalForSave = createFromInternational != null ? ((ParsedPhoneNumber) createFromInternational).getNationalNumber() : null;
                if (!Objects.equals(presenter.nationalNumber, nationalForSave)) {
                    presenter.nationalNumber = nationalForSave;
                    presenter.emitIntentWithData(IdentityFormCommand.SET_NATIONAL_NUMBER, nationalForSave);
                    return;
                }
                return;
            case 2:
                this.presenter.logger.error(new IllegalStateException("Error getting pix account", (Throwable) obj));
                return;
            case 3:
                RideFragment accountData2 = (RideFragment) obj;
                this.presenter.accountSaved = true;
                this.presenter.finish2();
                return;
            default:
                Throwable error = (Throwable) obj;
                // The error object is not passed on; the view gets only the generic command.
                this.presenter.emitIntent(IdentityFormCommand.SHOW_ACCOUNT_EDIT_ERROR);
                return;
        }
    }
}
