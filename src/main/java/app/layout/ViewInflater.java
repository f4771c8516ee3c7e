/*
 * Creates views for layout tags, either by constructing AppCompat widget variants directly or by
 * reflection from a class name. The create methods are public and non-final, so a subclass can
 * return other widgets. createViewFromTag looks up a cached (Context, AttributeSet) constructor by
 * tag name, loads and caches it on a miss, and instantiates it with constructorArgs as the two
 * arguments.
 */
package app.layout;

import androidx.collection.SimpleArrayMap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Constructor;

public class ViewInflater {
    /**
     * Constructor signature that every reflectively created view class must declare publicly.
     */
    public static final Class[] constructorSignature = {Context.class, AttributeSet.class};
    /**
     * A static cache shared by all instances and keyed by the bare tag name, not prefix plus name.
     * The prefix used on the first miss therefore decides the class: after ("Button",
     * "android.widget."), a later ("Button", "android.view.") reuses the widget constructor.
     */
    public static final SimpleArrayMap constructorCache = new SimpleArrayMap(0);
    public static final int[] onClickAttrs = {android.R.attr.onClick};
    public static final int[] accessibilityHeadingAttrs = {android.R.attr.accessibilityHeading};
    public static final int[] accessibilityPaneTitleAttrs = {android.R.attr.accessibilityPaneTitle};
    public static final int[] screenReaderFocusableAttrs = {android.R.attr.screenReaderFocusable};
    public static final String[] classPrefixes = {"android.widget.", "android.view.", "android.webkit."};
    /**
     * Arguments passed to newInstance, in constructorSignature order.
     */
    public final Object[] constructorArgs = new Object[2];

    public androidx.appcompat.widget.AppCompatCheckBox createCheckBox(Context context, AttributeSet attributeSet) {
        return new androidx.appcompat.widget.AppCompatCheckBox(context, attributeSet);
    }

    public androidx.appcompat.widget.AppCompatRadioButton createRadioButton(Context context, AttributeSet attributeSet) {
        return new androidx.appcompat.widget.AppCompatRadioButton(context, attributeSet);
    }

    public androidx.appcompat.widget.AppCompatCheckedTextView createCheckedTextView(Context context, AttributeSet attributeSet) {
        return new androidx.appcompat.widget.AppCompatCheckedTextView(context, attributeSet);
    }

    public androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView createMultiAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        return new androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView(context, attributeSet);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attributeSet) {
        return new AppCompatTextView(context, attributeSet);
    }

    /**
     * str is the class name and str2 an optional package prefix; for example, ("Button",
     * "android.widget.") loads android.widget.Button. Every exception is caught, so the result is
     * null when the class cannot be found, is not a View, lacks the constructor, or its
     * constructor throws.
     */
    public final View createViewFromTag(Context context, String str, String str2) {
        Constructor constructor = (Constructor) constructorCache.get(str);
        try {
            if (constructor == null) {
                // initialize=false defers the class's static initializers until the class is first
                // instantiated.
                constructor = Class.forName(str2 != null ? str2.concat(str) : str, false, context.getClassLoader()).asSubclass(View.class).getConstructor(constructorSignature);
                constructorCache.put(str, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception unused) {
            return null;
        }
    }
}
