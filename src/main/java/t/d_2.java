package t;

import android.view.View;

/** Told when a view has been inflated (b), to put it in place. */
public interface d_2 {
    void b(View view);
}
