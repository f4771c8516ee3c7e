package app.layout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

import app.savedstate.ActivityLauncher;

/**
 * The app's base activity: registers activity-result contracts (before the activity is created) and
 * hands back launchers for them.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** A registered contract's launcher. */
    public static final class Launcher implements ActivityLauncher {
        public final ActivityResultLauncher<Object> launcher;

        Launcher(ActivityResultLauncher<Object> launcher) {
            this.launcher = launcher;
        }

        public void launch(Object input) {
            launcher.launch(input);
        }
    }

    /**
     * Registers the contract (an ActivityResultContract) with the callback (an ActivityResultCallback)
     * that gets its results.
     */
    @SuppressWarnings("unchecked")
    public final ActivityLauncher registerForResult(Object callback, Object contract) {
        ActivityResultLauncher<Object> launcher = registerForActivityResult(
                (ActivityResultContract<Object, Object>) contract, (ActivityResultCallback<Object>) callback);
        return new Launcher(launcher);
    }
}
