package app.profile;

import app.options.FormPresenter;

/**
 * Runs on each change of a profile field: clears that field's error. Kind 0 the name, 1 the phone
 * number, 2 the email, 3 the emergency phone, any other the referral code.
 */
public final class ProfileFieldHandler implements Runnable {
    public final FormPresenter presenter;
    public final int kind;

    public ProfileFieldHandler(FormPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        MessagesFragment fragment = (MessagesFragment) presenter.view;
        switch (kind) {
            case 0:
                fragment.nameInput.updateState(null);
                break;
            case 1:
                fragment.phoneNumberInput.updateState(null);
                break;
            case 2:
                fragment.emailInput.updateState(null);
                break;
            case 3:
                fragment.emergencyPhoneInput.updateState(null);
                break;
            default:
                fragment.referralCodeInput.updateState(null);
                break;
        }
    }
}
