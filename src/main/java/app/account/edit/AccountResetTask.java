/*
 * Action used by AccountEditPresenter, with the kind number choosing its job. Kind 0 is the third
 * handler of the account lookup and refills the phone fields from the session's form data. Any
 * other kind hides the progress indicator after a save.
 */
package app.account.edit;

import app.api.ErrorDetails;
import app.callbacks.ParsedPhoneNumber;
import app.data2.AndroidPhoneCode;
import app.phone.AccountEditCommand;
import app.text2.TextPair;
import functions.Action;
import java.util.Objects;

public final class AccountResetTask implements Action {
    public final int kind;
    public final AccountEditPresenter owner;

    public AccountResetTask(AccountEditPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Fills the phone fields from the form data and clears the email.
                AccountEditPresenter accountEditPresenter = this.owner;
                ErrorDetails details = accountEditPresenter.formDataSource.J();
                // If the stored number cannot be parsed, the default phone code is used and the
                // national number becomes null, so both fields reset rather than keep stale
                // values.
                TextPair createFromInternational = accountEditPresenter.phoneNumberUtil.createFromInternational(details.phoneNumber);
                AndroidPhoneCode androidPhoneCode = createFromInternational != null ? (AndroidPhoneCode) ((ParsedPhoneNumber) createFromInternational).code : accountEditPresenter.phoneNumberUtil.getPhoneCode();
                // Identity check on the code object; an intent goes out only when a different code
                // instance is chosen.
                if (accountEditPresenter.phoneCode != androidPhoneCode) {
                    accountEditPresenter.phoneCode = androidPhoneCode;
                    accountEditPresenter.emitIntentWithData(AccountEditCommand.SET_PHONE_CODE, androidPhoneCode);
                }
                String nationalNumber = createFromInternational != null ? ((ParsedPhoneNumber) createFromInternational).getNationalNumber() : null;
                if (!Objects.equals(accountEditPresenter.nationalNumber, nationalNumber)) {
                    accountEditPresenter.nationalNumber = nationalNumber;
                    accountEditPresenter.emitIntentWithData(AccountEditCommand.SET_NATIONAL_NUMBER, nationalNumber);
                }
                // Comparing with null means SET_EMAIL is emitted only when an email was present
                // before.
                if (!Objects.equals(accountEditPresenter.email, null)) {
                    accountEditPresenter.email = null;
                    accountEditPresenter.emitIntentWithData(AccountEditCommand.SET_EMAIL, null);
                    return;
                }
                return;
            default:
                // Kind 1 from the save chain lands here, undoing the SHOW_PROGRESS true set before
                // the request.
                this.owner.emitIntentWithData(AccountEditCommand.SHOW_PROGRESS, false);
                return;
        }
    }
}
