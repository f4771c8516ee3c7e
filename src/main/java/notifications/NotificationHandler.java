package notifications;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;

import java.util.Map;

import app.data.NotificationSound;
import modes.ModeOptions;

/**
 * Shows push messages (PassengerApp keeps it in ModeOptions.handler). A message goes on the app's channel it names
 * (android_channel_id), else on the notification centre's channel when it opens the centre, else on the default one.
 * A tap opens the launcher with the message's data as the query of the navigate link.
 */
public final class NotificationHandler {
    public final PassengerApp app;
    public final String navigateUrl;
    private int lastId;

    public NotificationHandler(PassengerApp app, String navigateUrl) {
        this.app = app;
        this.navigateUrl = navigateUrl;
    }

    public synchronized void show(Map<String, String> data) {
        NotificationSound type = ModeOptions.typesByChannelId.get(data.get("android_channel_id"));
        if (type == null) {
            type = "NAVIGATE_TO_NOTIFICATION_CENTER_TYPE".equals(data.get("NAVIGATION_INFO_TYPE")) ? NotificationSound.NOTIFICATION_CENTER : NotificationSound.DEFAULT;
        }
        Uri.Builder link = Uri.parse(navigateUrl).buildUpon();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            link.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        Intent open = new Intent(Intent.ACTION_VIEW, link.build(), app, PassengerLauncherActivity.class);
        int id = ++lastId;
        int icon = app.getApplicationInfo().icon;
        NotificationManagerCompat.from(app).notify(id, new NotificationCompat.Builder(app, ModeOptions.channelIdsByType.get(type))
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setContentIntent(PendingIntent.getActivity(app, id, open, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build());
    }
}
