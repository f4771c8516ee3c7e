package contextual;

import android.content.Context;

/** A component module that provides the context it holds (kind 4: the in-app update component). */
public final class ContextModule {
    public final Context context;
    public final int kind;
    public final boolean flag;

    public ContextModule(Context context, int kind, boolean flag) {
        this.context = context;
        this.kind = kind;
        this.flag = flag;
    }
}
