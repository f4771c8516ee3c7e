package app.api;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import app.ui.BaseViewPresenter;
import descriptions.Description;
import java.util.HashMap;
import layout.LayoutHolder;

/**
 * The message registry used to read back messages the app stored as text (local storage, the
 * server event archive): kind 3 of BaseViewPresenter, which fills the base message classes and
 * their factories. It has no view, so the view members do nothing.
 */
public final class ParserConfig extends BaseViewPresenter {
    public ParserConfig() {
        super(3);
    }

    @Override
    public void applyTransition(TextView textView, boolean expanded) {
    }

    @Override
    public Description describe() {
        return null;
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ViewGroup getContainer() {
        return null;
    }

    @Override
    public ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(HashMap<?, ?> a, LayoutHolder layoutHolder) {
        return null;
    }

    @Override
    public void configureAnimator(TextView textView, ViewPropertyAnimator propertyAnimator, boolean isExpanded) {
    }

    @Override
    public boolean isExpanded() {
        return false;
    }
}
