/*
 * Builds one expiration-date screen binding each time invoke runs, selected by the case number
 * fixed at construction and tied to the held ExpirationDateActivity. Case 0 makes the cancel
 * button TextWidget, and case 4 or any other value makes the done button. Cases 1 and 3 make
 * TextViewBinder labels for the page title and the hint message, and case 2 wraps the whole
 * activity in an ActivityBinder. Every call constructs a new object, so a caller that wants one
 * instance must keep the result.
 */
package app.ui5;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.ExpirationDateActivity;

import app.ui.binding.ActivityBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;

import kotlin.jvm.functions.Function0;

public final class ExpirationDateViewFactory implements Function0 {
    public final int switch_case_identifier;
    public final ExpirationDateActivity this$0;

    public ExpirationDateViewFactory(ExpirationDateActivity expirationDateActivity, int i) {
        this.switch_case_identifier = i;
        this.this$0 = expirationDateActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switch_case_identifier;
        ExpirationDateActivity expirationDateActivity = this.this$0;
        switch (i) {
            case 0:
                int i2 = ExpirationDateActivity.INITIAL_STATE;
                return new TextWidget(expirationDateActivity, R.id.expiration_date_cancel_button);
            case 1:
                int i3 = ExpirationDateActivity.INITIAL_STATE;
                return new TextViewBinder(expirationDateActivity, R.id.expiration_date_page_title);
            case 2:
                int i4 = ExpirationDateActivity.INITIAL_STATE;
                return new ActivityBinder(expirationDateActivity);
            case 3:
                int i5 = ExpirationDateActivity.INITIAL_STATE;
                return new TextViewBinder(expirationDateActivity, R.id.expiration_date_hint_message);
            default:
                int i6 = ExpirationDateActivity.INITIAL_STATE;
                return new TextWidget(expirationDateActivity, R.id.expiration_date_done_button);
        }
    }
}
