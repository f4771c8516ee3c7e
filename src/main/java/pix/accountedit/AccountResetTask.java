/*
 * Runs as a parameterless action for AccountEditPresenter, chosen by kind. Kind 0 resets the form
 * when the account lookup calls its third handler: it takes the phone from the value formFields
 * returns, sets the document type to CPF, and clears document, name and e-mail. Any other kind
 * hides the save progress indicator.
 */
package pix.accountedit;

import java.util.Objects;

import app.api.ErrorDetails;

import app.phone.IdentityFormCommand;

import app.data2.AndroidPhoneCode;

import app.api.DocumentType;

import app.text2.TextPair;

import app.callbacks.ParsedPhoneNumber;

import functions.Action;

public final class AccountResetTask implements Action {
    public final int kind;
    public final AccountEditPresenter presenter;

    public AccountResetTask(AccountEditPresenter accountEditPresenter, int kind) {
        this.kind = kind;
        this.presenter = accountEditPresenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AccountEditPresenter presenter = this.presenter;
                // Only the phoneNumber of this value is used.
                ErrorDetails errorDetails = presenter.formFields.J();
                TextPair createFromInternational = presenter.phoneCodeProvider.createFromInternational(errorDetails.phoneNumber);
                // An unparsable phone falls back to the provider's default code and a null
                // national number, as the lookup callback does.
                AndroidPhoneCode codeForSave = createFromInternational != null ? (AndroidPhoneCode) ((ParsedPhoneNumber) createFromInternational).phoneCode : presenter.phoneCodeProvider.getPhoneCode();
                if (presenter.phoneCode != codeForSave) {
                    presenter.phoneCode = codeForSave;
                    presenter.emitIntentWithData(IdentityFormCommand.SET_PHONE_CODE, codeForSave);
                }
                String nationalForSave = createFromInternational != null ? ((ParsedPhoneNumber) createFromInternational).getNationalNumber() : null;
                if (!Objects.equals(presenter.nationalNumber, nationalForSave)) {
                    presenter.nationalNumber = nationalForSave;
                    presenter.emitIntentWithData(IdentityFormCommand.SET_NATIONAL_NUMBER, nationalForSave);
                }
                // The type is set before the value is cleared, so a previous value is checked
                // against CPF first.
                presenter.setDniType(DocumentType.CPF);
                // Each field emits null only when it held something, so resetting an empty form
                // sends no commands for them.
                if (!Objects.equals(presenter.dniValue, null)) {
                    presenter.dniValue = null;
                    presenter.emitIntentWithData(IdentityFormCommand.SET_DNI_VALUE, null);
                }
                if (!Objects.equals(presenter.fullName, null)) {
                    presenter.fullName = null;
                    presenter.emitIntentWithData(IdentityFormCommand.SET_FULL_NAME, null);
                }
                if (!Objects.equals(presenter.email, null)) {
                    presenter.email = null;
                    presenter.emitIntentWithData(IdentityFormCommand.SET_EMAIL, null);
                    return;
                }
                return;
            default:
                // Chained into the save request in onEvent, this removes the progress shown before
                // saving.
                this.presenter.emitIntentWithData(IdentityFormCommand.SHOW_PROGRESS, Boolean.FALSE);
                return;
        }
    }
}
