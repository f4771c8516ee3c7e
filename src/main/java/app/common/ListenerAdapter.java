package app.common;

import android.view.View;

import java.util.function.Consumer;

import app.ui6.SubjectSource;
import kotlin.Unit;

/**
 * The listener a presenter attaches to its bound view: whatever the view reports (a scroll, the
 * selected tab, a click) goes out on the presenter's subject. Kind 12 is a list, 13 tabs, 15 a
 * clickable text; all forward the same way.
 */
public final class ListenerAdapter implements Consumer<Object>, View.OnClickListener {
    public final SubjectSource owner;
    public final int kind;

    public ListenerAdapter(SubjectSource owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        owner.subject().onNext(value);
    }

    @Override
    public void onClick(View view) {
        owner.subject().onNext(Unit.INSTANCE);
    }
}
