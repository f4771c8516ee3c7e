package initializers;

import android.app.Activity;

import com.itsmyride.passenger.R;

import kotlin.jvm.functions.Function0;

/** Looks up a view of a screen on first use; kind 13 is the 3-D Secure page's WebView. */
public final class ViewInitializers implements Function0<Object> {
    public final Activity activity;
    public final int kind;

    public ViewInitializers(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 13) {
            return activity.findViewById(R.id.card_3d_secure_webview);
        }
        throw new IllegalArgumentException("No view for kind " + kind);
    }
}
