package c5;

import android.view.KeyEvent;

/** Something that handles a key event before the window does; k returns true when it was consumed. */
public interface l {
    boolean k(KeyEvent event);
}
