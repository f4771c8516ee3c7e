package app.dispatch10;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import app.emojidata.EmojiMetadata;

/**
 * Loads the emoji font of a downloadable-font request for the emoji support: fetchFonts asks the
 * font provider, and the outcome goes to callback (read under lock; cleanUp drops it).
 */
public final class EmojiFontLoader {
    /** Told once whether the emoji metadata could be made. */
    public interface Callback {
        void onLoaded(EmojiMetadata metadata);

        void onFailed(Throwable error);
    }

    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public Callback callback;

    public EmojiFontLoader(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }

    /** The first font the provider gives for the request; fails when it gives none. */
    public FontsContractCompat.FontInfo fetchFonts() {
        FontsContractCompat.FontFamilyResult result;
        try {
            result = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Drops the callback: no later outcome is reported. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
