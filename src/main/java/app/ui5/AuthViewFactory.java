/*
 * Creates one auth-screen view binding each time invoke runs, chosen by the case number fixed at
 * construction and bound to the held AuthActivity. Cases 0 to 3, 7 and 8 construct new binders for
 * the progress view, the request-code and company-info buttons, the phone input, the checkbox and
 * the terms text. Any other value, including negatives, gives the terms-and-conditions button.
 * Cases 4 to 6 build nothing new; they return the country code, phone number and error widgets of
 * the PhoneInputBinder held in the activity's phoneInput Lazy.
 */
package app.ui5;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.AuthActivity;

import app.ui.binding.CheckBoxBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import app.ui.input.PhoneInputBinder;
import app.ui.input.ProgressBinder;

import kotlin.jvm.functions.Function0;

public final class AuthViewFactory implements Function0 {
    public final int switch_case_identifier;
    public final AuthActivity this$0;

    public AuthViewFactory(AuthActivity authActivity, int i) {
        this.switch_case_identifier = i;
        this.this$0 = authActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switch_case_identifier;
        AuthActivity authActivity = this.this$0;
        switch (i) {
            case 0:
                int i2 = AuthActivity.INITIAL_STATE;
                return new ProgressBinder(authActivity, R.id.auth_progress);
            case 1:
                int i3 = AuthActivity.INITIAL_STATE;
                return new TextWidget(authActivity, R.id.auth_request_code_button);
            case 2:
                int i4 = AuthActivity.INITIAL_STATE;
                return new TextWidget(authActivity, R.id.auth_company_info_button);
            case 3:
                int i5 = AuthActivity.INITIAL_STATE;
                return new PhoneInputBinder(authActivity, R.id.edit_phone_layout);
            case 4:
                int i6 = AuthActivity.INITIAL_STATE;
                // Reading the Lazy here forces it, and the cast fails unless phoneInput is a Lazy
                // that yields a PhoneInputBinder.
                return ((PhoneInputBinder) ((kotlin.Lazy) authActivity.phoneInput).getValue()).countryCodeWidget;
            case 5:
                int i7 = AuthActivity.INITIAL_STATE;
                return ((PhoneInputBinder) ((kotlin.Lazy) authActivity.phoneInput).getValue()).phoneNumberWidget;
            case 6:
                int i8 = AuthActivity.INITIAL_STATE;
                return ((PhoneInputBinder) ((kotlin.Lazy) authActivity.phoneInput).getValue()).errorWidget;
            case 7:
                int i9 = AuthActivity.INITIAL_STATE;
                return new CheckBoxBinder(authActivity, R.id.auth_checkbox);
            case 8:
                int i10 = AuthActivity.INITIAL_STATE;
                return new TextViewBinder(authActivity, R.id.auth_terms_and_conditions_agree_with);
            default:
                int i11 = AuthActivity.INITIAL_STATE;
                return new TextWidget(authActivity, R.id.auth_terms_and_conditions_button);
        }
    }
}
