package g;

import androidx.activity.result.ActivityResultLauncher;

/** Starts a screen for a result with the given input (a registered activity result launcher). */
public class h_2<I> {
    public final ActivityResultLauncher<I> launcher;

    public h_2(ActivityResultLauncher<I> launcher) {
        this.launcher = launcher;
    }

    /** Launches with the input. */
    public void a(I input) {
        launcher.launch(input);
    }
}
