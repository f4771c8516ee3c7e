/*
 * Routes the presenter's asynchronous results through one callback class, chosen by the kind fixed
 * at construction. Kind 2 takes a loaded account message, stores it on the presenter, and parses
 * its accountName as an international number to sync the presenter's phoneCode and nationalNumber.
 * Kind 0 marks the presenter loaded and finishes it, kind 1 shows the edit error, and kind 3 logs
 * a failed lookup. Any other kind treats the value as an Optional.
 */
package account.phone.presenter;

import java.util.Objects;
import java.util.Optional;

import app.account.model.FawryAccountMessage;

import app.callbacks.ParsedPhoneNumber;

import app.phone.AccountInfoCommand;

import app.data2.AndroidPhoneCode;

import app.text2.TextPair;

import app.checkout.list.SwitchConsumer;

import functions.Consumer;

public final class AccountConsumer implements Consumer {
    public final int kind;
    public final AccountEditPresenter presenter;

    public AccountConsumer(AccountEditPresenter presenter, int i) {
        this.kind = i;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        // The presenter creates kinds 0 and 1 for the update result, 2 and 3 for the account
        // lookup, and 4 for the country picker; kind 4 falls to the default branch.
        switch (this.kind) {
            case 0:
                FawryAccountMessage fawryAccountMessage = (FawryAccountMessage) obj;
                AccountEditPresenter accountEditPresenter = this.presenter;
                accountEditPresenter.loaded = true;
                accountEditPresenter.finish2();
                return;
            case 1:
                this.presenter.emitIntent(AccountInfoCommand.SHOW_ACCOUNT_EDIT_ERROR);
                return;
            case 2:
                FawryAccountMessage fawryAccountMessage2 = (FawryAccountMessage) obj;
                AccountEditPresenter accountEditPresenter2 = this.presenter;
                accountEditPresenter2.accountInfo = fawryAccountMessage2;
                TextPair createFromInternational = accountEditPresenter2.countryCodes.createFromInternational(fawryAccountMessage2.accountName);
                // When accountName does not parse, the resolver's default code is used.
                AndroidPhoneCode phoneCode = createFromInternational != null ? (AndroidPhoneCode) ((ParsedPhoneNumber) createFromInternational).phoneCode : accountEditPresenter2.countryCodes.getPhoneCode();
                // This is a reference comparison, so the intent is only emitted when the code
                // actually changes.
                if (accountEditPresenter2.phoneCode != phoneCode) {
                    accountEditPresenter2.phoneCode = phoneCode;
                    accountEditPresenter2.emitIntentWithData(AccountInfoCommand.SET_PHONE_CODE, phoneCode);
                }
                // An unparsable name yields null, which clears a previously shown number.
                String nationalNumber = createFromInternational != null ? ((ParsedPhoneNumber) createFromInternational).getNationalNumber() : null;
                if (!Objects.equals(accountEditPresenter2.nationalNumber, nationalNumber)) {
                    accountEditPresenter2.nationalNumber = nationalNumber;
                    accountEditPresenter2.emitIntentWithData(AccountInfoCommand.SET_NATIONAL_NUMBER, nationalNumber);
                    return;
                }
                return;
            case 3:
                // The lookup error arrives as obj and is wrapped so the log carries context.
                this.presenter.logger.error(new IllegalStateException("Error getting Tripvale account", (Throwable) obj));
                return;
            default:
                ((Optional) obj).ifPresent(new SwitchConsumer(this.presenter, 8));
                return;
        }
    }
}
