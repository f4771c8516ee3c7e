package c5;

import android.view.Window;

/** The window insets controller from API 35; it sets the system bars' appearance as the API 30 one does. */
public class d2_2 extends c2_2 {
    public d2_2(Window window, a50.c_2 keyboardController) {
        super(window, keyboardController);
    }
}
