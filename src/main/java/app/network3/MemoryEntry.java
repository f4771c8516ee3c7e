package app.network3;

import android.graphics.Bitmap;

/** A decoded image kept in the memory cache, with the bytes it takes. */
public final class MemoryEntry {
    public final Bitmap bitmap;
    public final int byteCount;

    public MemoryEntry(Bitmap bitmap, int byteCount) {
        this.bitmap = bitmap;
        this.byteCount = byteCount;
    }
}
