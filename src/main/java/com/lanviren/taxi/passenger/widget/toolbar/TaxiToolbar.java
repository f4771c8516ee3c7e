/*
 * Builds a toolbar's left icon and right text button from its inflated children once inflation
 * finishes. Both fields stay null until onFinishInflate runs, and each getter throws an
 * uninitialized-property exception before then. So callers must not use the buttons until
 * inflation is done. The left icon hides with INVISIBLE, and the right button takes its text
 * colour from the theme palette.
 */
package com.lanviren.taxi.passenger.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.itsmyride.passenger.R;

import se.ButtonView;
import widget.ToolbarIconFactory;

import kotlin.jvm.internal.Intrinsics;

import theme.Palette;

public final class TaxiToolbar extends Toolbar {
    public ToolbarIconFactory leftButton;
    public ButtonView<TextView> rightButton;

    public TaxiToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final ToolbarIconFactory getLeftButton() {
        ToolbarIconFactory toolbarIconFactory = this.leftButton;
        if (toolbarIconFactory != null) {
            return toolbarIconFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("leftButton");
        // This line is never reached, because the call above always throws; it only satisfies the
        // compiler's need for a return or throw.
        throw null;
    }

    public final ButtonView<TextView> getRightButton() {
        ButtonView<TextView> buttonView = this.rightButton;
        if (buttonView != null) {
            return buttonView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rightButton");
        throw null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The buttons are built here rather than in the constructor, because the children they
        // reference by id exist only after inflation.
        this.leftButton = new ToolbarIconFactory(this, R.id.toolbar_icon_left) {

            @Override
            public void setVisible(boolean visible) {
                // INVISIBLE rather than GONE keeps the icon's space, so the rest of the toolbar
                // does not shift when it is hidden.
                view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        };
        this.rightButton = new ButtonView<TextView>(this, R.id.toolbar_button_right) {
            {
                TextView view = this.view;
                Palette.ThemeColor buttonColor = Palette.toolbarButtonText;
                Context context = TaxiToolbar.this.getContext();
                // The colour is resolved through the toolbar's context, so it follows that
                // context's theme.
                view.setTextColor(buttonColor.resolve(context));
            }
        };
    }
}
