package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows its text as HTML: tags are rendered and links can be followed.
 */
public final class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Shows the HTML text; null clears the view. */
    public void setText(String html) {
        super.setText(html == null ? null : Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
    }
}
