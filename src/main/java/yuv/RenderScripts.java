package yuv;

import android.content.Context;
import android.renderscript.RenderScript;

import kotlin.jvm.functions.Function1;

/**
 * Gives the RenderScript context for image conversion: one per process, made on first use from
 * the application context.
 */
@SuppressWarnings("deprecation")
public final class RenderScripts {
    private static RenderScript shared;

    public static final Function1<Context, RenderScript> factory = RenderScripts::get;

    private RenderScripts() {
    }

    private static synchronized RenderScript get(Context context) {
        if (shared == null) {
            shared = RenderScript.create(context.getApplicationContext());
        }
        return shared;
    }
}
