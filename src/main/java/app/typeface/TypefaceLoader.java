package app.typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

/** Builds typefaces from fetched downloadable-font files; impl is the shared loader. */
public class TypefaceLoader {
    public static final TypefaceLoader impl = new TypefaceLoader();

    /** The typeface of the given font files in the given style, or null when they can't be read. */
    public Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        return TypefaceCompat.createFromFontInfo(context, null, fonts, style);
    }
}
