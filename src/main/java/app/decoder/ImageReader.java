package app.decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Reads one encoded image for the decoder: its header facts, then the bitmap itself. */
public interface ImageReader {
    int getImageOrientation() throws IOException;

    boolean hasAlpha() throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;
}
