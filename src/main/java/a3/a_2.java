package a3;

import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import app.dispatch5.TaggedHolder;
import kotlin.jvm.functions.Function0;

/**
 * A value made on first use, chosen by kind. Kind 14: the plain input connection of a text input
 * service's view (the view is the holder's owner), used to send key events to it.
 */
public final class a_2 implements Function0<Object> {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new BaseInputConnection((View) ((TaggedHolder) target).owner, false);
    }
}
