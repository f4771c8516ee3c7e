package app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** The app-wide source of drawables by resource id, vector and compat drawables included. */
public final class DrawableManager {
    private static DrawableManager instance;

    public final ResourceManager resourceManager = new ResourceManager();

    private DrawableManager() {
    }

    public static synchronized DrawableManager get() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    /** Loads drawables; callers serialize on the DrawableManager. */
    public static final class ResourceManager {
        /** The drawable, or null when it cannot be loaded and failIfNotKnown is false. */
        public Drawable getDrawable(Context context, int resourceId, boolean failIfNotKnown) {
            try {
                return AppCompatResources.getDrawable(context, resourceId);
            } catch (RuntimeException e) {
                if (failIfNotKnown) throw e;
                return null;
            }
        }
    }
}
