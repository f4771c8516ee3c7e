package app.util2;

import android.content.Context;

/**
 * Tells which version of a named module is available: b gives the local version, a the remote
 * one (flag asks for a forced staging check).
 */
public interface c_2 {
    int b(Context context, String name);

    int a(Context context, String name, boolean flag);
}
