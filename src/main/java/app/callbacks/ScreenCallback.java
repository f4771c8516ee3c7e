package app.callbacks;

import java.util.function.Consumer;

import app.map.marker.SessionController;
import app.navigation2.ActivityNavigator;
import app.presenters.WaypointPagePresenter;
import app.transition.TransitionType;
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;

/**
 * A callback of a screen, picked by kind: 13 gives the waypoint page's location to its map editor
 * when the editor asks for one; 15 remembers an item source of the checkout screen (source, flag);
 * 19 opens the partner (delivery) page screen with the request code it gets (launcher of a child screen).
 */
public final class ScreenCallback implements Consumer<Object> {
    public final int kind;
    public final Object target;
    public final Object source;
    public final boolean flag;

    public ScreenCallback(Object target, int kind) {
        this(kind, target, null, false);
    }

    public ScreenCallback(int kind, Object target, Object source, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.flag = flag;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 13: {
                // The editor wants a location: it gets the one of the page's waypoint, if any.
                WaypointPagePresenter presenter = (WaypointPagePresenter) target;
                SessionController editor = (SessionController) value;
                editor.requestPending = false;
                editor.setBusy(false);
                if (presenter.waypoint != null && presenter.waypoint.location != null) {
                    editor.location = presenter.waypoint.location;
                    editor.refresh(true);
                }
                return;
            }
            case 19: {
                // The partner (delivery) page screen opens from the bottom with the request code as its controller id.
                ActivityNavigator navigator = (ActivityNavigator) ((BaseHost) target).navigator;
                navigator.launchActivity(CustomIntegrationActivity.class, (Integer) value, TransitionType.TO_BOTTOM);
                return;
            }
            default:
                // Kind 15 only holds its source; it is not called.
                return;
        }
    }
}
