package app.notificationsui;

import java.util.List;
import java.util.function.Function;

import action.ActionPayload;
import app.model.NotificationItem;
import app.phone.NotificationsCommand;
import app.toolbar.IconButton;
import app.toolbar.ToolbarView;
import app.ui.binding.BackButtonPresenter;
import app.ui.binding.ViewBinder;
import app.ui5.NotificationItemViewHolder;
import app.ui5.ToolbarViewFactory;
import app.ui6.BindablePresenter;
import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.ObservableProperty;
import app.widgets.Settings2;
import com.lanviren.taxi.android.presentation.view.NotificationsActivity;
import session.BaseSessionHost;
import source.IconButtonSource;

/**
 * Presenters of the notification center screen (NotificationsActivity): back button, title, the
 * placeholder's icon and message shown while there are no notifications, the action that opens the
 * settings (the toolbar's right button), the toolbar's progress and the list of notifications.
 * What the controller sets is kept and reaches the screen's views whenever the screen binds.
 */
public final class NotificationsBinding extends BaseSessionHost {
    public IconButton backButton = new Part(this, view -> new ToolbarViewFactory((NotificationsActivity) view, 0).invoke());
    public ToolbarView titleView = new Part(this, view -> ((NotificationsActivity) view).getPageTitle().getValue());
    public ToolbarView iconView = new Part(this, view -> ((NotificationsActivity) view).getPlaceholderImage().getValue());
    public ToolbarView messageView = new Part(this, view -> ((NotificationsActivity) view).getPlaceholderText().getValue());
    public IconButtonSource actionView = new Part(this, view -> ((NotificationsActivity) view).getSecondToolbarView());
    public final Part progress = new Part(this, new session.ToolbarViews(3));
    /** The notifications; a row shows its title, its unread mark (while unread) and when it came. */
    public final HeaderField list = new HeaderField(this, view -> ((NotificationsActivity) view).getList().getValue());

    public NotificationsBinding(ListenerRegistry registry) {
        super(registry);
        list.setBinder((item, row) -> {
            NotificationItem notification = (NotificationItem) item;
            NotificationItemViewHolder holder = (NotificationItemViewHolder) row;
            holder.getTitleView().setText(notification.title);
            holder.getStatusView().setVisible(!notification.read);
            holder.getDateView().setText(java.text.DateFormat.getDateTimeInstance().format(new java.util.Date(notification.createdAt)));
        });
        progress.setVisible(false);
    }

    /** The controller's commands: the progress shown or hidden, the notifications (the placeholder while none). */
    public void show(ActionPayload command) {
        if (command.type == NotificationsCommand.SHOW_PROGRESS) {
            progress.setVisible((Boolean) command.payload);
        } else if (command.type == NotificationsCommand.SHOW_NOTIFICATIONS) {
            List notifications = (List) command.payload;
            list.setItems(notifications);
            ((Part) iconView).setVisible(notifications.isEmpty());
            ((Part) messageView).setVisible(notifications.isEmpty());
        }
    }

    /** One view of the screen, found by its getter in the bound screen: its content, description and click. */
    public static final class Part extends BindablePresenter implements IconButton, ToolbarView, IconButtonSource {
        // Each value reaches the view once set (a view of a part never given one is left as it is).
        private final ObservableProperty content = createProperty((view, value) -> {
            if (value == null) {
                return;
            }
            if (view instanceof Settings2) {
                ((Settings2) view).setValue(value);
            } else if (view instanceof ui.views.ImageValueWidget) {
                ((ui.views.ImageValueWidget) view).setValue(value);
            } else {
                ((app.view.ValueView) view).setValue(value);
            }
        });
        private final ObservableProperty description = createProperty((view, value) -> {
            if (value != null) {
                ((ViewBinder) (view instanceof BackButtonPresenter ? ((BackButtonPresenter) view).icon : view)).setDescription((String) value);
            }
        });
        private final ObservableProperty click = createProperty((view, value) -> {
            if (value != null) {
                ((Settings2) view).setAction((Runnable) value);
            }
        });
        private final ObservableProperty color = createProperty((view, value) -> {
            if (value != null) {
                ((android.widget.TextView) ((ViewBinder) view).view).setTextColor((Integer) value);
            }
        });

        Part(BaseSessionHost host, Function viewGetter) {
            super(host, viewGetter);
        }

        @Override
        public void setContent(Object icon) {
            content.update(icon);
        }

        @Override
        public void setDescription(CharSequence text) {
            description.update(text == null ? null : text.toString());
        }

        @Override
        public void setContentColor(int color) {
            this.color.update(color);
        }

        @Override
        public void setOnClick(Runnable action) {
            click.update(action);
        }
    }
}
