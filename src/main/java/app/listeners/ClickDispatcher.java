package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.core3.FlowScreen;

/**
 * Click actions of a flow screen, chosen by kind: 6 the notification center's action, which opens
 * the system's notification settings of this app. It needs the screen's bound view (an activity or
 * a view) for a context; with none bound the click does nothing.
 */
public final class ClickDispatcher implements Runnable {
    public final FlowScreen screen;
    public final int kind;

    public ClickDispatcher(FlowScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 6) {
            return;
        }
        Object view = screen.view().orElse(null);
        Context context = view instanceof Context ? (Context) view
                : view instanceof View ? ((View) view).getContext() : null;
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
