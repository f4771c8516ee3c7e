package app.media;

import java.io.IOException;

/**
 * An image the app can show or send: it reads itself as a data URI (null when it has no data)
 * and releases what it holds when it is no longer needed. An image widget shows it (ImageData).
 */
public interface ImageSource extends imagedata.ImageData {
    String readAsDataUri() throws IOException;

    void release();
}
