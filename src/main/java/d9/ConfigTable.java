package d9;

import android.app.Activity;
import android.net.Uri;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen setup helpers: the layouts of the screens, and the parameters of a stored link.
 */
public final class ConfigTable {
    private ConfigTable() {
    }

    public static void setLayout(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    public static void setMainLayout(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    public static void setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    /**
     * The parameters of a stored link, given as a query ("a=1&b=2", with or without a leading
     * URL part); an empty string gives an empty map.
     */
    public static Map<String, String> parse(String link) {
        Map<String, String> params = new HashMap<>();
        if (link == null || link.isEmpty()) {
            return params;
        }
        Uri uri = Uri.parse(link.contains("?") ? link : "?" + link);
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
