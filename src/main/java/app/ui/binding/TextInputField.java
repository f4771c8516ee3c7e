/*
 * Binds a ContextTextField to the TextInput contract. Error and hint messages, the top hint, focus
 * requests and the focus listener go straight to the view, while setPattern and setChangeListener
 * only store values in fields. setValue writes the text and then places the cursor once the view
 * is attached.
 */
package app.ui.binding;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.design.customviews.textfield.ContextTextField;

import java.util.function.Consumer;
import java.util.regex.Pattern;

import contract.TextInput;
import ui.textfield.SelectionSetter;
import ui.textfield.TextFieldView;

public final class TextInputField extends ViewBinder implements TextInput {
    public Pattern pattern;
    public boolean updating;
    public Consumer focusListener;

    public TextInputField(Activity activity, int i) {
        super(activity, i);
    }

    @Override // contract.TextInput
    public final void setChangeListener(Consumer consumer) {
        // The change listener is kept in focusListener. The focus callback installed by
        // setFocusListener is separate and lives on the view.
        this.focusListener = consumer;
    }

    @Override // contract.TextInput
    public final void showError(String str) {
        ((ContextTextField) this.view).setMessage(str, true);
    }

    @Override // contract.TextInput
    public final void setTopHint(String str) {
        ((ContextTextField) this.view).setTopHintText(str);
    }

    @Override // contract.TextInput
    public final void requestInputFocus() {
        ((ContextTextField) this.view).requestFocus();
    }

    @Override // contract.TextInput
    public final void setPattern(String str) {
        Pattern pattern = null;
        if (str != null) {
            // A null string clears the pattern, and an invalid regex makes Pattern.compile throw
            // PatternSyntaxException.
            pattern = Pattern.compile(str);
        }
        this.pattern = pattern;
    }

    @Override
    public final void setValue(Object obj) {
        String str = (String) obj;
        // updating stays false while the view's text is replaced and is set true only after
        // setText returns.
        this.updating = false;
        View view = this.view;
        TextFieldView textFieldView = (ContextTextField) view;
        textFieldView.setText(str);
        this.updating = true;
        String text = textFieldView.getText();
        // The length is read back from the view rather than taken from str, and null text counts
        // as 0. For example, "abc" gives a selection from 3 to 3.
        int length = text == null ? 0 : text.length();
        TextFieldView textFieldView2 = (TextFieldView) view;
        int i = TextFieldView.defaultStyle;
        // Moves the cursor to the end of the new text
        textFieldView2.configActions.runWhenAttached((kotlin.jvm.functions.Function1) new SelectionSetter(length, length));
    }

    @Override // contract.TextInput
    public final void setFocusListener(Consumer consumer) {
        ((ContextTextField) this.view).setOnFocusChangeListener(new FocusChangeListener(consumer, 1));
    }

    @Override // contract.TextInput
    public final void showHint(String str) {
        ((ContextTextField) this.view).setMessage(str, false);
    }
}
