package app.ui.binding;

import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A popup with one action: callback runs when the action is picked, after or without closing the popup. */
public final class PopupWidget {
    public final PopupWindow window;
    public final Function0<Unit> callback;

    public PopupWidget(PopupWindow window, Function0<Unit> callback) {
        this.window = window;
        this.callback = callback;
    }

    public void close() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }
}
