package app.platform;

import java.util.List;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SubscriptionInfo;

/** Small Android helpers: opening a link outside the app, and the mobile operator's name. */
public final class PlatformUtils {
    private PlatformUtils() {
    }

    /** Opens the URL in whatever app handles it; nothing happens when none does. */
    public static void openUrl(Activity activity, String url) {
        if (url == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // No app can open the link.
        }
    }

    /**
     * The operator names of the SIM subscriptions (or plain names) in the list, joined with ", ";
     * null when there is none.
     */
    public static String operatorName(List items) {
        if (items == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            CharSequence name = item instanceof SubscriptionInfo
                    ? ((SubscriptionInfo) item).getCarrierName()
                    : item instanceof CharSequence ? (CharSequence) item : null;
            if (name == null || name.toString().trim().isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(name);
        }
        return sb.length() == 0 ? null : sb.toString();
    }
}
