package picker;

import android.net.Uri;

/** Picking a photo from the camera or the gallery. */
public final class PhotoPicker {
    private PhotoPicker() {
    }

    /** Told of the photo the user picked. */
    public interface Listener {
        void onPhotoPicked(Uri photo);
    }
}
