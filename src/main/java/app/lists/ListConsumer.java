package app.lists;

import java.util.function.Consumer;

/**
 * Takes the lists a screen's stream delivers, bound to the screen; kind 18 is the notification
 * center's list of notifications, which its screen shows (SHOW_NOTIFICATIONS). It keeps the latest list.
 */
public final class ListConsumer implements Consumer<Object> {
    public final Object owner;
    public final int kind;
    public volatile Object latest;

    public ListConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object list) {
        latest = list;
        if (kind == 18) {
            ((app.screens.NotificationCenterPresenter) owner).emitIntentWithData(app.phone.NotificationsCommand.SHOW_NOTIFICATIONS, list);
        }
    }
}
