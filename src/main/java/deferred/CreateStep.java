package deferred;

import android.os.Bundle;

/** The "create" lifecycle step of a deferred view: run once its delegate exists, with the saved state. */
public final class CreateStep {
    public final LifecycleHelper helper;
    public final Bundle savedState;

    public CreateStep(LifecycleHelper helper, Bundle savedState) {
        this.helper = helper;
        this.savedState = savedState;
    }
}
