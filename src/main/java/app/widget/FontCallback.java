package app.widget;

import androidx.core.content.res.ResourcesCompat;

/** Told when a font that was not ready at inflation has been fetched (or failed to be). */
public abstract class FontCallback extends ResourcesCompat.FontCallback {
}
