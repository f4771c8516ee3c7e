package a10;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function0;

/**
 * A deferred lookup for a view, picked by kind. Kind 9 finds the TextInputLayout that wraps the
 * view by walking up its parents (null when there is none).
 */
public final class f_2 implements Function0<Object> {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ViewParent parent = ((View) target).getParent();
        while (parent != null) {
            if (parent instanceof TextInputLayout) {
                return parent;
            }
            parent = parent.getParent();
        }
        return null;
    }
}
