/*
 * Text binder that ignores null text, so setText(null) or setValue(null) leaves the current text
 * unchanged. setValue expects a String.
 */
package app.ui.input;

import android.app.Activity;

import app.ui.binding.TextViewBinder;

public final class NonNullTextField extends TextViewBinder
{
    @Override
    public final void setText(final String s) {
        if (s != null) {
            super.setText(s);
        }
    }

    @Override
    public final void setValue(final Object o) {
        setText((String)o);
    }
    
    public NonNullTextField(final Activity activity, final int viewId) {
        super(activity, viewId, 0);
    }
}
