package app.host;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.delegates.DelegateHolder;
import kotlin.jvm.functions.Function0;

/**
 * A value read from the app host when asked. Kind 2: the type of the active network ("WIFI",
 * "MOBILE" ...), or null when there is none or it cannot be read.
 */
public final class HostFunction implements Function0<Object> {
    public final DelegateHolder holder;
    public final int kind;

    public HostFunction(DelegateHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 2 || !(holder.delegate instanceof Context)) {
            return null;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager)
                    ((Context) holder.delegate).getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
            return info == null ? null : info.getTypeName();
        } catch (SecurityException e) {
            return null;
        }
    }
}
