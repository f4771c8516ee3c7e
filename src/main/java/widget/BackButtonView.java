package widget;

import android.widget.ImageView;

import app.ui.binding.ActionField;
import app.ui.binding.BackButtonPresenter;
import app.ui.binding.ImageWidget;

/**
 * A screen's back button: the icon button, whose click runs the given back handler (a Runnable or
 * a View.OnClickListener). As a BackButtonPresenter the icon is the button's ImageView, and a
 * handler that is the screen's ActionField is its back binding.
 */
public class BackButtonView extends BackButtonPresenter {
    public final ToolbarIconFactory button;
    public final Object handler;

    public BackButtonView(ToolbarIconFactory button, Object handler) {
        super(new ImageWidget((ImageView) button.view), handler instanceof ActionField ? (ActionField) handler : null);
        this.button = button;
        this.handler = handler;
        if (handler instanceof Runnable) {
            button.setOnClick((Runnable) handler);
        } else if (handler instanceof android.view.View.OnClickListener) {
            button.view.setOnClickListener((android.view.View.OnClickListener) handler);
        }
    }
}
