package app.ui.taxi;

import app.pickers.PhoneCodeView;
import app.widgets.AvatarView;
import app.widgets.TextInputView;

/**
 * The views of the personal info screen: toolbar, header, avatar, the name, phone, e-mail,
 * emergency phone and referral inputs, and the save and logout buttons.
 */
public class TaxiLayout {
    /** The screen's toolbar. */
    public interface Toolbar {
        void setNavigationIcon(Object icon);

        void setTitle(CharSequence title);
    }

    /** A view that shows one text (a header or a button's label). */
    public interface TextView {
        void setText(CharSequence text);
    }

    public final Toolbar toolbar;
    public final TextView titleView;
    public final AvatarView avatarView;
    public final TextInputView nameInput;
    public final PhoneCodeView phoneCodeView;
    public final TextInputView phoneInput;
    public final TextInputView emailInput;
    public final PhoneCodeView emergencyPhoneCodeView;
    public final TextInputView emergencyPhoneInput;
    public final TextInputView referralInput;
    public final TextView saveButton;
    public final TextView logoutButton;

    public TaxiLayout(Toolbar toolbar, TextView titleView, AvatarView avatarView, TextInputView nameInput,
            PhoneCodeView phoneCodeView, TextInputView phoneInput, TextInputView emailInput,
            PhoneCodeView emergencyPhoneCodeView, TextInputView emergencyPhoneInput, TextInputView referralInput,
            TextView saveButton, TextView logoutButton) {
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.nameInput = nameInput;
        this.phoneCodeView = phoneCodeView;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.emergencyPhoneCodeView = emergencyPhoneCodeView;
        this.emergencyPhoneInput = emergencyPhoneInput;
        this.referralInput = referralInput;
        this.saveButton = saveButton;
        this.logoutButton = logoutButton;
    }
}
