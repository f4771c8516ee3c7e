/*
 * Builds one notification-details view binding each time invoke runs, picked by the case number
 * fixed at construction and tied to the held NotificationDetailsActivity. Case 0 returns an
 * ImageWidget for the image, and cases 1 and 2 return TextViewBinders for the title and the
 * message. Any other value, including negatives, returns a TextWidget for the action button.
 * Nothing is cached, so every call creates a new binder for the same view id.
 */
package app.ui5;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity;

import app.ui.binding.ImageWidget;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;

import kotlin.jvm.functions.Function0;

public final class NotificationDetailsViewFactory implements Function0 {
    public final int switch_case_identifier;
    public final NotificationDetailsActivity this$0;

    public NotificationDetailsViewFactory(NotificationDetailsActivity notificationDetailsActivity, int i) {
        this.switch_case_identifier = i;
        this.this$0 = notificationDetailsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switch_case_identifier;
        NotificationDetailsActivity notificationDetailsActivity = this.this$0;
        switch (i) {
            case 0:
                int i2 = NotificationDetailsActivity.INITIAL_STATE;
                return new ImageWidget(notificationDetailsActivity, R.id.notification_details_image);
            case 1:
                int i3 = NotificationDetailsActivity.INITIAL_STATE;
                return new TextViewBinder(notificationDetailsActivity, R.id.notification_details_title);
            case 2:
                int i4 = NotificationDetailsActivity.INITIAL_STATE;
                return new TextViewBinder(notificationDetailsActivity, R.id.notification_details_message);
            default:
                int i5 = NotificationDetailsActivity.INITIAL_STATE;
                return new TextWidget(notificationDetailsActivity, R.id.notification_details_action_button);
        }
    }
}
