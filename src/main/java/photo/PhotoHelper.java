package photo;

import java.util.function.Consumer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

import app.controller.ImageSource;

/**
 * Picks a photo for a screen: starts the camera or the gallery for a result and, when the result
 * comes back, hands the picked image (its content Uri, or the camera's thumbnail when there is no
 * Uri) to resultConsumer when that is a Consumer. The other constructor values are kept as given.
 */
public final class PhotoHelper {
    public static final int REQUEST_CAMERA = 7401;
    public static final int REQUEST_GALLERY = 7402;

    public final Activity activity;
    public final int mode;
    public final boolean crop;
    public final int kind;
    /** Who receives the picked photo; set by the screen. */
    public Object resultConsumer;
    /** The last photo picked, or null. */
    public Object lastPicked;

    public PhotoHelper(Activity activity, int mode, boolean crop, int kind) {
        this.activity = activity;
        this.mode = mode;
        this.crop = crop;
        this.kind = kind;
    }

    /** Opens the camera or the gallery; nothing happens when the device has no app for it. */
    public void pick(ImageSource source) {
        Intent intent;
        int requestCode;
        if (source == ImageSource.CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            requestCode = REQUEST_CAMERA;
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            requestCode = REQUEST_GALLERY;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ignored) {
            // No camera or gallery app: nothing to pick from.
        }
    }

    /** Takes a result meant for this helper; results for other request codes are left alone. */
    @SuppressWarnings("unchecked")
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return true;
        }
        Object picked = data.getData();
        if (picked == null && data.getExtras() != null) {
            picked = data.getExtras().get("data");
        }
        if (picked == null) {
            return true;
        }
        lastPicked = picked;
        if (resultConsumer instanceof Consumer) {
            ((Consumer<Object>) resultConsumer).accept(picked);
        }
        return true;
    }
}
