package viewhooks;

import android.view.View;

/** Told about a view once it has been added to its container. */
public interface ViewHook {
    void invoke(View view);
}
