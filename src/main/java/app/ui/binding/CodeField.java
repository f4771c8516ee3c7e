/*
 * Binds a CodeEdit view and pushes string values into it through setCode.
 */
package app.ui.binding;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.design.customviews.code.CodeEdit;

import app.view.WebContentView;

public final class CodeField extends ViewBinder implements WebContentView {
    public boolean updating;

    public CodeField(Activity activity, int i) {
        super(activity, i);
    }

    @Override
    public final void setValue(Object obj) {
        String str = (String) obj;
        // updating is held false while setCode runs and is set true only after it returns. A value
        // that is not a String fails the cast above.
        this.updating = false;
        ((CodeEdit) this.view).setCode(str);
        this.updating = true;
    }

    public CodeField(View view) {
        super(view);
    }
}
