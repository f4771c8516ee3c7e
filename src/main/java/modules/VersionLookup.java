package modules;

import android.content.Context;

/**
 * Looks up the versions of a dynamic module: the one offered remotely (getBooleanResource) and
 * the one bundled locally (getResourceId).
 */
public interface VersionLookup {
    int getBooleanResource(Context context, String name, boolean defaultResult);

    int getResourceId(Context context, String name);
}
