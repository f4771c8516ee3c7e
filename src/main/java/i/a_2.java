package i;

import com.itsmyride.passenger.R;

/** Attribute sets read from themes: e is the alert dialog's (layouts, title flag, icon size). */
public final class a_2 {
    public static final int[] e = R.styleable.AlertDialog;

    private a_2() {
    }
}
