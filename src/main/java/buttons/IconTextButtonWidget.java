package buttons;

import android.view.View;

import com.lanviren.taxi.design.customviews.IconTextButton;

import app.ui.binding.ViewBinder;

/** Binds an IconTextButton of a list row; style is the button's look, fixed when it is built. */
public final class IconTextButtonWidget extends ViewBinder {
    public final int style;

    public IconTextButtonWidget(View parent, int id, int style) {
        super(parent, id);
        this.style = style;
    }

    public void setText(String text) {
        ((IconTextButton) view).setText(text);
    }
}
