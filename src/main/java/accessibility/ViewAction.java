package accessibility;

import android.view.View;

/**
 * An accessibility action performed on a view; true when it was handled.
 */
public interface ViewAction {
    boolean perform(View view);
}
