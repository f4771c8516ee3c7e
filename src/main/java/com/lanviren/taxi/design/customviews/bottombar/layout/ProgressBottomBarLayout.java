/*
 * Slides the bar up from a position its own height lower and back down to it, and writes text into
 * the first TextView found in its view tree.
 */
package com.lanviren.taxi.design.customviews.bottombar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import bottombar.BottomBarLayout;

/** The bottom bar shown while something runs: a progress indicator and a text (its first TextView). */
public final class ProgressBottomBarLayout extends BottomBarLayout {
    public ProgressBottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void slideIn(int kind, int duration) {
        // Starting one height down places the bar just below its spot; it then eases up to 0 over
        // the given duration.
        setTranslationY((float) getHeight());
        animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator()).setDuration(duration).start();
    }

    @Override
    public void slideOut(int kind, int duration) {
        // Reverse of slideIn: from its spot down by its own height.
        setTranslationY(0.0f);
        animate().translationY((float) getHeight()).setInterpolator(new DecelerateInterpolator()).setDuration(duration).start();
    }

    public void setText(String text) {
        TextView view = findText(this);
        // With no TextView anywhere in the tree the call does nothing.
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * Depth-first, the view itself checked first and then children in index order; any TextView
     * subclass, such as a Button, also matches.
     */
    static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
