package fonts;

import android.graphics.Typeface;

/** The outcome of a font request: the typeface, or a result code other than 0 when it failed. */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int resultCode;

    public TypefaceResult(Typeface typeface) {
        this(typeface, 0);
    }

    public TypefaceResult(int resultCode) {
        this(null, resultCode);
    }

    public TypefaceResult(Typeface typeface, int resultCode) {
        this.typeface = typeface;
        this.resultCode = resultCode;
    }
}
