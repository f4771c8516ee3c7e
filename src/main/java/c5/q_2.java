package c5;

import android.view.View;

/** Listener for the window insets a view receives; returns the insets to pass on. */
public interface q_2 {
    a2_2 l(View view, a2_2 insets);
}
