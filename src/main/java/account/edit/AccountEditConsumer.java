/*
 * Callback for AccountEditViewModel whose mode, fixed at construction, picks one of five
 * reactions. Mode 0 copies a loaded account into the view model's form fields. Mode 1 logs a load
 * error, and mode 2 marks the account saved and finishes the screen. Mode 3 shows the save error,
 * and any other mode forwards a present Optional to a DispatchingConsumer. In mode 0 each field is
 * compared with the view model's current value, and its form command is emitted only when the
 * value differs.
 */
package account.edit;

import app.action.DispatchingConsumer;
import app.callbacks.ParsedPhoneNumber;
import app.data2.AndroidPhoneCode;
import app.phone.AccountFormCommand;
import app.screen.args.ScreenArgs;
import app.text2.TextPair;
import java.util.Objects;
import java.util.Optional;
import z50.f_2;

public final class AccountEditConsumer implements f_2 {

  public final int mode;
  public final AccountEditViewModel presenter;

  public AccountEditConsumer(AccountEditViewModel presenter, int mode) {
    this.mode = mode;
    this.presenter = presenter;
  }

  @Override
  public void accept(Object o) {
    // The view model creates modes 0 and 1 for the account lookup, modes 2 and 3 for the save
    // observer, and mode 4 for the phone code picker, which reaches the default branch.
    switch (mode) {
      case 0: {
        // Loaded account: sync the form fields with it
        ScreenArgs args = (ScreenArgs) o;
        AccountEditViewModel vm = this.presenter;
        vm.account = args;
        // When this yields null, the phone code below falls back to the resolver's default and the
        // national number becomes null.
        TextPair phoneNumber = vm.phoneUtil.createFromInternational(args.fourthValue);
        var name = args.firstValue;
        if (!Objects.equals(vm.name, name)) {
          vm.name = name;
          vm.emitIntentWithData(AccountFormCommand.SET_NAME, name);
        }
        var surname = args.secondValue;
        if (!Objects.equals(vm.surname, surname)) {
          vm.surname = surname;
          vm.emitIntentWithData(AccountFormCommand.SET_SURNAME, surname);
        }
        var email = args.thirdValue;
        if (!Objects.equals(vm.email, email)) {
          vm.email = email;
          vm.emitIntentWithData(AccountFormCommand.SET_EMAIL, email);
        }
        AndroidPhoneCode phoneCode = phoneNumber != null
            ? (AndroidPhoneCode) ((ParsedPhoneNumber) phoneNumber).phoneCode
            : vm.phoneUtil.getPhoneCode();
        // Phone codes are compared by identity, not with equals, so only a different instance
        // emits SET_PHONE_CODE.
        if (vm.phoneCode != phoneCode) {
          vm.phoneCode = phoneCode;
          vm.emitIntentWithData(AccountFormCommand.SET_PHONE_CODE, phoneCode);
        }
        String nationalNumber = phoneNumber != null ? ((ParsedPhoneNumber) phoneNumber).nationalNumber() : null;
        if (!Objects.equals(vm.nationalNumber, nationalNumber)) {
          vm.nationalNumber = nationalNumber;
          vm.emitIntentWithData(AccountFormCommand.SET_NATIONAL_NUMBER, nationalNumber);
        }
        return;
      }
      case 1: {
        Throwable e = (Throwable) o;
        // The lookup error is kept as the cause of the logged exception.
        this.presenter.log.error(new IllegalStateException("Error getting flocash account", e));
        return;
      }
      case 2: {
        AccountEditViewModel vm = this.presenter;
        // The flag is set before finish2, so it is already true while the screen finishes.
        vm.accountSaved = true;
        vm.finish2();
        return;
      }
      case 3:
        this.presenter.emitIntent(AccountFormCommand.SHOW_ACCOUNT_EDIT_ERROR);
        return;
      default:
        ((Optional) o).ifPresent(new DispatchingConsumer(this.presenter, 28));
        return;
    }
  }

}
