package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Button made of an icon followed by a label, centred in a row. Children declared in the layout
 * are kept; without them the icon and label views are made here.
 */
public final class IconTextButton extends LinearLayout {
    private TextView label;

    public IconTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureChildren();
    }

    private void ensureChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                label = (TextView) getChildAt(i);
            }
        }
        if (getChildCount() == 0) {
            addView(new ImageView(getContext()));
        }
        if (label == null) {
            label = new TextView(getContext());
            label.setPaddingRelative((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
            addView(label);
        }
    }

    public void setText(CharSequence text) {
        if (label == null) {
            ensureChildren();
        }
        label.setText(text);
    }
}
