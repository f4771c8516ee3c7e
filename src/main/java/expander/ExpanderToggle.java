package expander;

import android.view.View;
import app.ui3.AnimationUtils2;
import kotlin.jvm.internal.Ref;

/**
 * Click handler of an expandable section: collapses or expands the content and turns the arrow
 * (pointing up while expanded, down while collapsed). expanded is shared with the screen and
 * flipped on every click. kind tells the sections apart; every kind animates over 300 ms.
 */
public final class ExpanderToggle implements View.OnClickListener {
    public final Ref.BooleanRef expanded;
    public final View content;
    public final View arrow;
    public final int kind;
    private static final long DURATION_MS = 300L;

    public ExpanderToggle(Ref.BooleanRef expanded, View content, View arrow, int kind) {
        this.expanded = expanded;
        this.content = content;
        this.arrow = arrow;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        long millis = DURATION_MS;
        if (expanded.element) {
            AnimationUtils2.collapse(content, (int) millis);
            arrow.animate().rotation(180f).setDuration(millis).start();
        } else {
            content.clearAnimation();
            android.view.ViewGroup.LayoutParams params = content.getLayoutParams();
            params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            content.setLayoutParams(params);
            AnimationUtils2.fadeIn(content, millis);
            arrow.animate().rotation(0f).setDuration(millis).start();
        }
        expanded.element = !expanded.element;
    }
}
