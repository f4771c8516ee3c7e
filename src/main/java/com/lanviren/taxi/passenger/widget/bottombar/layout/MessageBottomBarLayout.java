/*
 * Shows a single message in a bottom bar that slides vertically in and out of view, with a
 * background colour that marks success or failure. The text view is fetched lazily through
 * textView$delegate on first use, so setText needs the view hierarchy in place. Both slides move
 * the bar by its own height, so it must be laid out before animating.
 */
package com.lanviren.taxi.passenger.widget.bottombar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.itsmyride.passenger.R;

import lazyviews.ViewLambda;

import bottombar.BottomBarLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MessageBottomBarLayout extends BottomBarLayout {
    public final Lazy textView$delegate = LazyKt.lazy(new ViewLambda(this, 1));

    public MessageBottomBarLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    private final AppCompatTextView getTextView() {
        return (AppCompatTextView) this.textView$delegate.getValue();
    }

    @Override
    public void slideIn(int i, int duration) {
        // The bar starts one full height below its resting place: a 120 px bar starts at
        // translationY 120 and decelerates to 0.
        setTranslationY((float) getHeight());
        animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator()).setDuration((long) duration).getStartDelay();
    }

    @Override
    public void slideOut(int i, int duration) {
        // The bar is reset to its resting position first, so the slide covers the full height even
        // if an earlier animation left it part way.
        setTranslationY(0.0f);
        animate().translationY((float) getHeight()).setInterpolator(new DecelerateInterpolator()).setDuration((long) duration).start();
    }

    public final void setSuccess(boolean success) {
        setBackgroundColor(ContextCompat.getColor(getContext(), success ? R.color.accent_positive : R.color.accent_negative));
    }

    public final void setText(String str) {
        getTextView().setText(str);
    }
}
