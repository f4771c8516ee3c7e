package app.decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import app.bytes.ByteBufferBitmapSource;

/** Decodes encoded images into bitmaps with the options given (sample size, bounds only, config ...). */
public final class Downsampler {
    private Downsampler() {
    }

    /**
     * The source's image decoded with the options; null when it cannot be decoded or when the
     * options ask for the bounds only. The reader that asks is not needed to decode.
     */
    public static Bitmap decode(ByteBufferBitmapSource source, BitmapFactory.Options options, Object reader) {
        try (InputStream in = source.openStream()) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
