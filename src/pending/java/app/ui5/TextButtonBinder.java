package app.ui5;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.design.customviews.IconTextButton;

import app.ui.binding.TextWidget;

public final class TextButtonBinder extends TextWidget {
    public final int switch_case_identifier;

    /**
     * Cases 1 and 2 require the view to be an IconTextButton. The Activity constructor always uses
     * case 0, which defers to TextWidget.
     */
    @Override // app.ui.binding.TextWidget
    public void setText3(String str) {
        switch (this.switch_case_identifier) {
            case 1:
                ((IconTextButton) this.view).setText(str);
                return;
            case 2:
                ((IconTextButton) this.view).setText(str);
                return;
            default:
                super.setText3(str);
                return;
        }
    }

    @Override // app.ui.binding.TextWidget
    public void setValue(Object obj) {
        switch (this.switch_case_identifier) {
            case 1:
                setText3((String) obj);
                return;
            case 2:
                setText3((String) obj);
                return;
            default:
                super.setValue(obj);
                return;
        }
    }

    public TextButtonBinder(Activity activity, int i) {
        super(activity, i, 0);
        this.switch_case_identifier = 0;
    }

    public TextButtonBinder(View view, int i, int i2) {
        super(view, i, 0);
        this.switch_case_identifier = i2;
    }
}
