package zw;

import android.content.Context;

/** A dependency made lazily from the application context; it holds that context. */
public final class h_2 {
    public final Context a;

    public h_2(Context context) {
        this.a = context;
    }
}
