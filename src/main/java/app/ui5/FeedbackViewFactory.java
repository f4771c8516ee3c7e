/*
 * Supplies one feedback-details view binding each time invoke runs, chosen by the case number
 * fixed at construction and bound to the held FeedbackDetailsActivity. Case 0 gives the page title
 * label, case 1 the editable text field, and any other value the send button. A new binder is
 * constructed on every call, so repeated invokes share no state.
 */
package app.ui5;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.FeedbackDetailsActivity;

import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;

import kotlin.jvm.functions.Function0;

public final class FeedbackViewFactory implements Function0 {
    public final int switch_case_identifier;
    public final FeedbackDetailsActivity this$0;

    public FeedbackViewFactory(FeedbackDetailsActivity feedbackDetailsActivity, int i) {
        this.switch_case_identifier = i;
        this.this$0 = feedbackDetailsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switch_case_identifier;
        FeedbackDetailsActivity feedbackDetailsActivity = this.this$0;
        switch (i) {
            case 0:
                int i2 = FeedbackDetailsActivity.INITIAL_STATE;
                return new TextViewBinder(feedbackDetailsActivity, R.id.feedback_details_page_title);
            case 1:
                int i3 = FeedbackDetailsActivity.INITIAL_STATE;
                return new TextFieldBinder(feedbackDetailsActivity, R.id.feedback_details_edit);
            // Negative numbers land here as well, because the switch does not check the range.
            default:
                int i4 = FeedbackDetailsActivity.INITIAL_STATE;
                return new TextWidget(feedbackDetailsActivity, R.id.feedback_details_send_button);
        }
    }
}
