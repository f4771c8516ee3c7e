/*
 * Text binder for an HtmlTextView. setValue casts its value to String and sends it through
 * setText, which writes it into the HtmlTextView.
 */
package app.ui.binding;

import android.app.Activity;

import com.lanviren.taxi.design.customviews.HtmlTextView;

public final class HtmlField extends TextViewBinder {
    public HtmlField(Activity activity, int i) {
        super(activity, i, 0);
    }

    @Override
    public final void setText(String str) {
        ((HtmlTextView) this.view).setText(str);
    }

    @Override
    public final void setValue(Object obj) {
        setText((String) obj);
    }
}
