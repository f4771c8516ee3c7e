package app.notificationsui;

import app.toolbar.IconButton;
import app.toolbar.ToolbarView;
import app.ui6.ListenerRegistry;
import session.BaseSessionHost;
import source.IconButtonSource;

/**
 * Presenters of the notification center screen: back button, title, icon, message and the action
 * that opens the settings. The screen's view fills them in when it binds; they are null until then.
 */
public final class NotificationsBinding extends BaseSessionHost {
    public IconButton backButton;
    public ToolbarView titleView;
    public ToolbarView iconView;
    public ToolbarView messageView;
    public IconButtonSource actionView;

    public NotificationsBinding(ListenerRegistry registry) {
        super(registry);
    }
}
