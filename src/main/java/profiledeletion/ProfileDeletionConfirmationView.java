package profiledeletion;

import sources.ButtonSource;
import sources.ChatTitleSource;
import ui.TextFieldSource;

/** The profile deletion's confirmation as its presenter sees it: the code's text and field, and the confirm button. */
public interface ProfileDeletionConfirmationView {
    TextFieldSource getVerificationCodeField();

    ChatTitleSource getVerificationCodeText();

    ButtonSource getConfirmButton();
}
