/*
 * Text view binder that shows the enabled state by colour in case 0. It uses
 * technical_content_color when enabled and technical_5 when disabled, resolved through the view's
 * context. Other cases defer to TextViewBinder.setEnabled.
 */
package app.ui5;

import android.view.View;
import android.widget.TextView;

import com.itsmyride.passenger.R;

import app.ui.binding.TextViewBinder;

public final class ColoredTextBinder extends TextViewBinder {
    public final int switch_case_identifier;

    /**
     * This constructor always sets case 0, so binders made with it never reach the superclass
     * setEnabled.
     */
    public ColoredTextBinder(View view, int i) {
        super(view, i);
        this.switch_case_identifier = 0;
    }

    @Override
    public void setEnabled(boolean z) {
        switch (this.switch_case_identifier) {
            case 0:
                int i = R.color.technical_content_color;
                if (!z) {
                    i = R.color.technical_5;
                }
                View view = this.view;
                ((TextView) view).setTextColor(((TextView) view).getContext().getColor(i));
                return;
            default:
                super.setEnabled(z);
                return;
        }
    }

    public ColoredTextBinder(View view, int i, int i2) {
        super(view, i, 0);
        this.switch_case_identifier = i2;
    }
}
