package app.dispatch5;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// The input method service as seen from one text input view; the manager is looked up on first
// use.
public final class ViewInputMethods {
    public final View view;
    private InputMethodManager manager;

    public ViewInputMethods(View view) {
        this.view = view;
    }

    public InputMethodManager manager() {
        if (manager == null) {
            manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return manager;
    }
}
