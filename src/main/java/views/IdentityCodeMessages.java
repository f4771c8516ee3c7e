package views;

import android.view.View;

import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;

import action.ActionPayload;
import app.phone.CodeCheckError;
import app.phone.CodeEntryCommand;
import app.transition.ScreenView;
import app.ui.binding.TextViewBinder;
import strings.LocalizedStrings;

/**
 * The code screen's view of its controller's commands (IdentityCodeActivity, set as the code
 * session's view): a failed code check (SHOW_CODE_ERROR with its CodeCheckError, or a contact's SHOW_PROFILE_ERROR
 * with its CheckCodeResult) shows its message in the screen's error text.
 */
public final class IdentityCodeMessages implements ScreenView {
    public final IdentityCodeActivity activity;
    public final LocalizedStrings strings;

    public IdentityCodeMessages(IdentityCodeActivity activity, LocalizedStrings strings) {
        this.activity = activity;
        this.strings = strings;
    }

    @Override
    public void onScreenEvent(ActionPayload event) {
        if (event.type == CodeEntryCommand.SHOW_CODE_ERROR && event.value instanceof CodeCheckError) {
            TextViewBinder error = (TextViewBinder) activity.actionView.getValue();
            error.setValue(event.value == CodeCheckError.CODE_IS_EXPIRED ? strings.codeExpiredMessage() : strings.codeDoesNotMatchText());
            error.view.setVisibility(View.VISIBLE);
        }
        // A contact's code refused by the check (ProfileResultConsumer 0: the check's result) shows the same messages.
        if (event.type == CodeEntryCommand.SHOW_PROFILE_ERROR && event.value instanceof app.phone.CardBundle) {
            TextViewBinder error = (TextViewBinder) activity.actionView.getValue();
            boolean expired = ((app.phone.CardBundle) event.value).details == app.message.CheckCodeResult.CODE_IS_EXPIRED;
            error.setValue(expired ? strings.codeExpiredMessage() : strings.codeDoesNotMatchText());
            error.view.setVisibility(View.VISIBLE);
        }
    }
}
