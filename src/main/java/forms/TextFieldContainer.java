package forms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanviren.taxi.design.customviews.textfield.TextFieldLayout;

/**
 * A frame that receives its text field once the field's layout has been inflated; the holders
 * give the field's parts to whoever asks after that (null before).
 */
public class TextFieldContainer extends FrameLayout {
    public final ViewSlot<TextFieldLayout> layoutHolder = new ViewSlot<>();
    public final ViewSlot<TextView> hintHolder = new ViewSlot<>();
    public final ViewSlot<EditText> editTextHolder = new ViewSlot<>();
    public final ViewSlot<TextView> assistiveHintHolder = new ViewSlot<>();

    public TextFieldContainer(Context context) {
        super(context);
    }

    public TextFieldContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Holds one view of the field, set once it exists. */
    public static final class ViewSlot<T extends View> {
        private T view;

        public void assign(T view) {
            this.view = view;
        }

        public T get() {
            return view;
        }
    }
}
