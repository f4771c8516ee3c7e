package camera;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import nm.LazyImpl;
import permissions.PermissionStore;

/**
 * A screen that needs the camera. The answers of its camera-permission dialog (app.core2.PermissionClickListener)
 * open the app's settings, report a refusal, ask again (request code 1200) or end it without a result.
 */
public abstract class CameraPermissionActivity extends AppCompatActivity {
    /** Whether the camera permission may be asked for again. */
    public final Lazy permissionStore = new LazyImpl<>(() -> new PermissionStore(this));

    /** The user refused the camera. */
    public abstract void onUserDeniedCameraPermission();

    /** Ends the screen with its result; none is a cancel. */
    public void complete(Intent result) {
        setResult(result == null ? RESULT_CANCELED : RESULT_OK, result);
        finish();
    }
}
