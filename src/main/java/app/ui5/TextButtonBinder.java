/*
 * TextWidget variant whose case number decides how text reaches the view. Cases 1 and 2 cast the
 * view to IconTextButton and set its text directly, and setValue casts its argument to String and
 * routes it through updateText. Case 0 and any other value keep the TextWidget behaviour for both
 * methods.
 */
package app.ui5;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.design.customviews.IconTextButton;

import app.ui.binding.TextWidget;

public final class TextButtonBinder extends TextWidget {
    public final int switch_case_identifier;

    @Override // app.ui.binding.TextWidget
    public void updateText(String str) {
        switch (this.switch_case_identifier) {
            case 1:
                ((IconTextButton) this.view).setText(str);
                return;
            case 2:
                ((IconTextButton) this.view).setText(str);
                return;
            default:
                super.updateText(str);
                return;
        }
    }

    @Override // app.ui.binding.TextWidget
    public void setValue(Object obj) {
        switch (this.switch_case_identifier) {
            case 1:
                updateText((String) obj);
                return;
            case 2:
                updateText((String) obj);
                return;
            default:
                super.setValue(obj);
                return;
        }
    }

    /**
     * The Activity constructor always gives case 0, so it never uses the IconTextButton path.
     */
    public TextButtonBinder(Activity activity, int i) {
        super(activity, i);
        this.switch_case_identifier = 0;
    }

    public TextButtonBinder(View view, int i, int i2) {
        super(view, i);
        this.switch_case_identifier = i2;
    }
}
