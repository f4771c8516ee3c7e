/*
 * Adapts a Consumer to Android's focus-change callback by forwarding the new focus state as a
 * Boolean. The index only chooses a switch branch, and every branch forwards in the same way.
 */
package app.ui.binding;

import android.view.View;

import java.util.function.Consumer;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int index;
    public final Consumer listener;

    /**
     * The consumer may be null, in which case focus changes are ignored. TextInputField builds
     * this listener with index 1.
     */
    public FocusChangeListener(Consumer consumer, int i) {
        this.index = i;
        this.listener = consumer;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.index) {
            case 0:
                Consumer consumer = this.listener;
                if (consumer != null) {
                    // The boxed flag is true when the view gains focus and false when it loses it.
                    consumer.accept(Boolean.valueOf(z));
                    return;
                }
                return;
            case 1:
                Consumer consumer2 = this.listener;
                if (consumer2 != null) {
                    consumer2.accept(Boolean.valueOf(z));
                    return;
                }
                return;
            default:
                Consumer consumer3 = this.listener;
                if (consumer3 != null) {
                    consumer3.accept(Boolean.valueOf(z));
                    return;
                }
                return;
        }
    }
}
