package app.notificationsui;

import action.ActionPayload;
import app.model.NotificationItem;
import app.phone.NotificationCommand;
import app.ui6.ListenerRegistry;
import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity;
import session.BaseSessionHost;

/**
 * Presenters of a notification's screen (NotificationDetailsActivity): its title and message, the
 * action button, shown when the notification opens a link, and the back (or close) button. The notification shown reaches the
 * screen's views whenever the screen binds.
 */
public final class NotificationDetailsBinding extends BaseSessionHost {
    public final NotificationsBinding.Part titleView = new NotificationsBinding.Part(this, view -> ((NotificationDetailsActivity) view).getDate().getValue());
    public final NotificationsBinding.Part messageView = new NotificationsBinding.Part(this, view -> ((NotificationDetailsActivity) view).getBody().getValue());
    public final NotificationsBinding.Part actionView = new NotificationsBinding.Part(this, view -> ((NotificationDetailsActivity) view).getImage().getValue());
    /** The toolbar's left icon with the back key (LazyBindingsBase's first toolbar view): a cross or a back arrow, as SHOW_BACK_AS_CROSS asks. */
    public final NotificationsBinding.Part backButton = new NotificationsBinding.Part(this, view -> ((NotificationDetailsActivity) view).getFirstToolbarView());

    public NotificationDetailsBinding(ListenerRegistry registry) {
        super(registry);
    }

    /** The controller's command SHOW_NOTIFICATION: the notification to show. */
    public void show(ActionPayload command) {
        if (command.type == NotificationCommand.SHOW_NOTIFICATION) {
            NotificationItem notification = (NotificationItem) command.payload;
            titleView.setContent(notification.title);
            messageView.setContent(notification.message);
            actionView.setVisible(notification.link != null);
        }
    }
}
