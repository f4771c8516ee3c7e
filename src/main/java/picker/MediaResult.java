package picker;

import android.net.Uri;

/** What a media pick gave back: the picked item's address, or null when the user cancelled. */
public final class MediaResult {
    public final Uri uri;

    public MediaResult(Uri uri) {
        this.uri = uri;
    }

    public boolean isCancelled() {
        return uri == null;
    }
}
