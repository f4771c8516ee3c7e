/*
 * Consumer used by AccountEditPresenter, its kind number picking one of five jobs: apply a found
 * account to the form, log a lookup failure, finish after a successful save, report a failed save,
 * or pass a chosen country code on. It writes the presenter's fields directly and emits intents to
 * the view.
 */
package app.account.edit;

import app.action.DispatchingConsumer;
import app.callbacks.ParsedPhoneNumber;
import app.data2.AndroidPhoneCode;
import app.phone.AccountEditCommand;
import app.text2.TextPair;
import functions.Consumer;
import java.util.Objects;
import java.util.Optional;
import ui.MessageFragment;

public final class EditAccountCallback implements Consumer {
    public final int kind;
    public final AccountEditPresenter owner;

    public EditAccountCallback(AccountEditPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MessageFragment messageFragment = (MessageFragment) obj;
                AccountEditPresenter accountEditPresenter = this.owner;
                // Kept so a later save can read the account's address.
                accountEditPresenter.account = messageFragment;
                // The email comes from the fragment's title and the phone from its message, parsed
                // as an international number; an unparsable number falls back to the default code
                // and a null national number.
                TextPair createFromInternational = accountEditPresenter.phoneNumberUtil.createFromInternational(messageFragment.message);
                String str = messageFragment.title;
                // Each field is emitted only when it differs, so applying the same account again
                // sends no intents.
                if (!Objects.equals(accountEditPresenter.email, str)) {
                    accountEditPresenter.email = str;
                    accountEditPresenter.emitIntentWithData(AccountEditCommand.SET_EMAIL, str);
                }
                AndroidPhoneCode androidPhoneCode = createFromInternational != null ? (AndroidPhoneCode) ((ParsedPhoneNumber) createFromInternational).code : accountEditPresenter.phoneNumberUtil.getPhoneCode();
                if (accountEditPresenter.phoneCode != androidPhoneCode) {
                    accountEditPresenter.phoneCode = androidPhoneCode;
                    accountEditPresenter.emitIntentWithData(AccountEditCommand.SET_PHONE_CODE, androidPhoneCode);
                }
                String nationalNumber = createFromInternational != null ? ((ParsedPhoneNumber) createFromInternational).getNationalNumber() : null;
                if (!Objects.equals(accountEditPresenter.nationalNumber, nationalNumber)) {
                    accountEditPresenter.nationalNumber = nationalNumber;
                    accountEditPresenter.emitIntentWithData(AccountEditCommand.SET_NATIONAL_NUMBER, nationalNumber);
                    return;
                }
                return;
            case 1:
                this.owner.log2.error(new IllegalStateException("Error getting Fawry account", (Throwable) obj));
                return;
            case 2:
                this.owner.accountLoaded = true;
                this.owner.finish2();
                return;
            case 3:
                this.owner.emitIntent(AccountEditCommand.SHOW_ACCOUNT_EDIT_ERROR);
                return;
            default:
                ((Optional) obj).ifPresent(new DispatchingConsumer(this.owner, 19));
                return;
        }
    }
}
