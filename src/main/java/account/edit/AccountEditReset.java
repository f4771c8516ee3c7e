/*
 * Runnable-style callback for AccountEditViewModel with two modes. Mode 0 is the third callback of
 * the account lookup subscription. It fills the phone code and national number from the form
 * data's phone, and clears name, surname and email, emitting each form command only when the
 * stored value changes. Any other mode hides the progress indicator and is attached to the save
 * chain.
 */
package account.edit;

import app.callbacks.ParsedPhoneNumber;
import app.data2.AndroidPhoneCode;
import app.phone.AccountFormCommand;
import app.text2.TextPair;
import java.util.Objects;
import z50.a_2;

public final class AccountEditReset implements a_2 {

  public final int mode;
  public final AccountEditViewModel presenter;

  public AccountEditReset(AccountEditViewModel presenter, int mode) {
    this.mode = mode;
    this.presenter = presenter;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0: {
        // No account found: prefill the phone from the form data and clear the rest
        AccountEditViewModel vm = this.presenter;
        // The phone is parsed as an international number, with the same fallback as the account
        // load: the default phone code and a null national number.
        var invoice = vm.formData.J();
        TextPair phoneNumber = vm.phoneUtil.createFromInternational(invoice.phone);
        AndroidPhoneCode phoneCode = phoneNumber != null
            ? (AndroidPhoneCode) ((ParsedPhoneNumber) phoneNumber).phoneCode
            : vm.phoneUtil.getPhoneCode();
        if (vm.phoneCode != phoneCode) {
          vm.phoneCode = phoneCode;
          vm.emitIntentWithData(AccountFormCommand.SET_PHONE_CODE, phoneCode);
        }
        String nationalNumber = phoneNumber != null ? ((ParsedPhoneNumber) phoneNumber).nationalNumber() : null;
        if (!Objects.equals(vm.nationalNumber, nationalNumber)) {
          vm.nationalNumber = nationalNumber;
          vm.emitIntentWithData(AccountFormCommand.SET_NATIONAL_NUMBER, nationalNumber);
        }
        // Objects.equals(x, null) is true only when x is null, so a clear is emitted only if a
        // value was there. For example, name "Ann" becomes null and SET_NAME is sent with null,
        // while an already null name sends nothing.
        if (!Objects.equals(vm.name, null)) {
          vm.name = null;
          vm.emitIntentWithData(AccountFormCommand.SET_NAME, null);
        }
        if (!Objects.equals(vm.surname, null)) {
          vm.surname = null;
          vm.emitIntentWithData(AccountFormCommand.SET_SURNAME, null);
        }
        if (!Objects.equals(vm.email, null)) {
          vm.email = null;
          vm.emitIntentWithData(AccountFormCommand.SET_EMAIL, null);
        }
        return;
      }
      default:
        // FALSE hides the progress indicator that the submit branch shows with TRUE before the
        // save request starts.
        this.presenter.emitIntentWithData(AccountFormCommand.SHOW_PROGRESS, Boolean.FALSE);
        return;
    }
  }

}
