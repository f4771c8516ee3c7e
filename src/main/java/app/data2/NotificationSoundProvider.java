/*
 * Builds one ringtone for instant booking and one for pre-booking from two raw resources in the
 * app's package, keys them by booking type, and looks up the vibrator system service.
 */
package app.data2;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.lanviren.taxi.customer.application.PassengerApp;

import java.util.HashMap;

import logging.Logger2;
import orders.BookingType;

public final class NotificationSoundProvider {
    /**
     * Static slot for one shared provider; volatile makes a write visible to other threads without
     * locking.
     */
    public static volatile NotificationSoundProvider instance;

    public NotificationSoundProvider(PassengerApp application) {
        Logger2.forClass(NotificationSoundProvider.class);
        HashMap<Enum<?>, Ringtone> mapNotifications = new HashMap<>();
        String packageName = application.getPackageName();
        Ringtone ringtone = RingtoneManager.getRingtone(application, Uri.parse("android.resource://" + packageName + "/raw/asap_booking_long"));
        mapNotifications.put(BookingType.INSTANT_BOOKING, ringtone);
        Ringtone ringtone2 = RingtoneManager.getRingtone(application, Uri.parse("android.resource://" + packageName + "/raw/pre_booking_long"));
        mapNotifications.put(BookingType.PRE_BOOKING, ringtone2);
        Vibrator vibrator = (Vibrator) application.getSystemService("vibrator");
    }
}
