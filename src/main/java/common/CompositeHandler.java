package common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import java.util.Locale;
import java.util.function.Function;
import reactive.Observable;

/**
 * Opens url in a browser from the activity it is given, and passes the activity on. Made with the
 * opener (kind 0) or with a kind and whether the browser starts as a new task. A blank url is an
 * error.
 */
public final class CompositeHandler implements Function<Object, Object> {
    public final int kind;
    public final Object owner;
    public final String url;
    public final boolean newTask;

    public CompositeHandler(Object owner, String url) {
        this.kind = 0;
        this.owner = owner;
        this.url = url;
        this.newTask = false;
    }

    public CompositeHandler(int kind, String url, boolean newTask) {
        this.kind = kind;
        this.owner = null;
        this.url = url;
        this.newTask = newTask;
    }

    @Override
    public Object apply(Object value) {
        Activity activity = (Activity) value;
        if (url == null || url.trim().isEmpty()) {
            return Observable.error(new IllegalArgumentException("Url is blank"));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
        return Observable.just(activity);
    }

    /** The log line "prefix : message", the message formatted with args when there are any. */
    public static String format(String prefix, String message, Object[] args) {
        String text = message;
        if (args != null && args.length > 0) {
            try {
                text = String.format(Locale.US, message, args);
            } catch (RuntimeException e) {
                text = message + " [" + String.join(", ", java.util.Arrays.stream(args).map(String::valueOf).toArray(String[]::new)) + "]";
            }
        }
        return prefix + " : " + text;
    }
}
