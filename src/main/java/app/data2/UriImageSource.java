/*
 * Image source backed by a content Uri. readAsDataUri reads the whole stream through the context's
 * ContentResolver and returns it as a base64 data URI. release deletes the file if it lies under
 * either temporary location and then drops the context. Release has to come last, since a read
 * after it finds no context and throws.
 */
package app.data2;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.files.TempFileCleaner;
import logging.Logger2;
import app.media.ImageSource;

public final class UriImageSource implements ImageSource, imagedata.ImageData {

    public Context context;
    public final Uri uri;
    public final boolean cleanupOnRelease;

    public UriImageSource(
            Context context,
            Uri uri
    ) {
        Logger2.forClass(UriImageSource.class);

        this.context = context;
        this.uri = uri;
        this.cleanupOnRelease = true;
    }

    @Override
    public String readAsDataUri() throws IOException {
        if (this.context == null) {
            throw new RuntimeException(
                    "getData is context-dependent method, but context is null"
            );
        }
        // The stream is copied in 1024-byte chunks until read returns -1; for example, 2500 bytes
        // take reads of 1024, 1024 and 452.
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        try (inputStream) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // The png media type is fixed, whatever the content actually is.
            return "data:image/png;base64," +
                    Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
        }
    }

    @Override
    public void release() {
        if (cleanupOnRelease && context != null) {
            // Removes the temporary photo copy, whether it lives under the file provider or the cache directory.
            TempFileCleaner.deleteIfUnder(this.context, this.uri, "fileprovider/photos/TMP_PHOTO_");
            TempFileCleaner.deleteIfUnder(this.context, this.uri, this.context.getCacheDir().getPath());
        }
        // The context is cleared in every case, so a second release skips both deletions.
        this.context = null;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UriImageSource) {
            UriImageSource other = (UriImageSource) o;
            return this.uri.equals(other.uri);
        }
        // Any other type falls back to identity comparison; hashCode uses the Uri so it agrees
        // with the Uri-based equality.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return this.uri.hashCode();
    }
}
