package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Helpers the screens share: putting a layout on screen, reporting the status-bar inset, hiding
 * views and the keyboard, and handing links, phone numbers and e-mails to other apps. The many
 * names for setting the layout all do the same thing.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Shows the layout as the screen's content. */
    public static void setContentLayout(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    public static void setContentView(Activity activity, int layoutId) {
        setContentLayout(activity, layoutId);
    }

    public static void setLayout(Activity activity, int layoutId) {
        setContentLayout(activity, layoutId);
    }

    public static void setScreenContent(Activity activity, int layoutId) {
        setContentLayout(activity, layoutId);
    }

    public static void setSimpleScreenContent(Activity activity, int layoutId) {
        setContentLayout(activity, layoutId);
    }

    public static void setListScreenContent(Activity activity, int layoutId) {
        setContentLayout(activity, layoutId);
    }

    public static void setFullScreenContent(Activity activity, int layoutId) {
        setContentLayout(activity, layoutId);
    }

    public static void setFramedContentLayout(Activity activity, int layoutId) {
        setContentLayout(activity, layoutId);
    }

    public static void setSheetContentLayout(Activity activity, int layoutId) {
        setContentLayout(activity, layoutId);
    }

    public static void setToolbarLayout(Activity activity, int layoutId) {
        setContentLayout(activity, layoutId);
    }

    public static void setLayoutWithToolbar(Activity activity, int layoutId) {
        setContentLayout(activity, layoutId);
    }

    public static void setLayoutNoActionBar(Activity activity, int layoutId) {
        setContentLayout(activity, layoutId);
    }

    public static void setRootLayout(Activity activity, int layoutId) {
        setContentLayout(activity, layoutId);
    }

    public static void setupLayout(Activity activity, int layoutId) {
        setContentLayout(activity, layoutId);
    }

    public static void applyLayout(Activity activity, int layoutId) {
        setContentLayout(activity, layoutId);
    }

    public static void setButtonsContentLayout(Activity activity, int layoutId) {
        setContentLayout(activity, layoutId);
    }

    public static void setStatusContentLayout(Activity activity, int layoutId) {
        setContentLayout(activity, layoutId);
    }

    public static void setContentViewUnderStatusBar(Activity activity, int layoutId) {
        setContentLayout(activity, layoutId);
    }

    /** Calls back with the status-bar height each time the window insets change. */
    public static void doOnTopInset(Activity activity, Function1<? super Integer, Unit> callback) {
        View root = activity.findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            callback.invoke(bars.top);
            return insets;
        });
        ViewCompat.requestApplyInsets(root);
    }

    public static void onTopInset(Activity activity, Function1<? super Integer, Unit> callback) {
        doOnTopInset(activity, callback);
    }

    public static void setTopInsetListener(Activity activity, Function1<? super Integer, Unit> callback) {
        doOnTopInset(activity, callback);
    }

    public static void applyTopInset(Activity activity, Function1<? super Integer, Unit> callback) {
        doOnTopInset(activity, callback);
    }

    /** Asks for the insets again once the screen's views are in place. */
    public static void afterScreenPrepared(Activity activity) {
        ViewCompat.requestApplyInsets(activity.findViewById(android.R.id.content));
    }

    /** Hides a view of the layout; it stays gone until something shows it. */
    public static void hideView(Activity activity, int viewId) {
        activity.findViewById(viewId).setVisibility(View.GONE);
    }

    /** The empty-list placeholder starts hidden. */
    public static void setEmptyPlaceholder(Activity activity, int viewId) {
        hideView(activity, viewId);
    }

    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused == null) {
            focused = activity.findViewById(android.R.id.content);
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (manager != null && focused != null) {
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(Activity activity, String phoneNumber) {
        start(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    /** Opens the link in whatever app handles it, usually the browser. */
    public static void openUrl(Activity activity, String url) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openLink(Activity activity, String url) {
        openUrl(activity, url);
    }

    public static void openUrlInBrowser(Activity activity, String url) {
        openUrl(activity, url);
    }

    /** Opens an e-mail app with the address, subject and body filled in. */
    public static void sendEmail(Activity activity, String email, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        start(activity, intent);
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No app on the device handles it; nothing to open.
        }
    }
}
