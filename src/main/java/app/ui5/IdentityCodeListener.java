package app.ui5;

import android.app.Activity;

import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.design.customviews.code.CodeEdit;

/**
 * Takes the text of an SMS the retriever received on the identity-code screen (kind 1): the first
 * run of digits of the code's length is put into the screen's code field.
 */
public final class IdentityCodeListener implements Consumer<Object> {
    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{" + CodeEdit.DEFAULT_LENGTH + "})(?!\\d)");

    public final Activity activity;
    public final int kind;

    public IdentityCodeListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object message) {
        if (message == null) {
            return;
        }
        Matcher matcher = CODE.matcher(message.toString());
        if (!matcher.find()) {
            return;
        }
        CodeEdit edit = activity.findViewById(R.id.identity_code_edit);
        if (edit != null) {
            edit.setText(matcher.group(1));
        }
    }
}
