package bundles;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import app.executors.InlineExecutor;
import app.enums.EntryList;

/** Small Android helpers: bundles, input types, the notification sound, enum entry lists. */
public abstract class BundleUtils {
    /** App-only bit of a server input type: mask the typed text. It is not an Android flag. */
    private static final int PASSWORD_MASK = 0x200;

    /** The parcelable under the key, or null when absent or of another class. */
    @SuppressWarnings("deprecation")
    public static <T extends Parcelable> T getParcelable(Bundle bundle, String key, Class<T> type) {
        if (bundle == null) return null;
        if (Build.VERSION.SDK_INT >= 33) return bundle.getParcelable(key, type);
        Parcelable value = bundle.getParcelable(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    /** The constants of an enum as an entry list, in declaration order. */
    public static EntryList entriesOf(Enum[] values) {
        return new EntryList(values);
    }

    /**
     * A server input type as an Android one: the value uses Android's InputType bits, plus the
     * app-only masking bit, which is dropped here. 0 means plain text.
     */
    public static int toInputType(int raw) {
        int type = raw & ~PASSWORD_MASK;
        return type == 0 ? InputType.TYPE_CLASS_TEXT : type;
    }

    public static int mapInputType(int raw) {
        return toInputType(raw);
    }

    /** An executor that runs each task at once on the calling thread. */
    public static InlineExecutor directExecutor() {
        return new InlineExecutor();
    }

    /** The app's own notification sound (res/raw/notification), as an android.resource URI. */
    public static Uri notificationSoundUri(Context context) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/notification");
    }
}
