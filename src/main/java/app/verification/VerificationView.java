package app.verification;

import app.ui6.ListenerRegistry;
import app.ui6.StyledTextPresenter;
import app.ui6.TextPresenter;
import app.widgets.InputLengthModel;
import app.widgets.ToolbarModel;
import session.BaseSessionHost;

/**
 * Presenters of the verification-code screen: toolbar, code input, error label and confirm button.
 * The screen's view fills them in when it binds; they are null until then.
 */
public final class VerificationView extends BaseSessionHost {
    public ToolbarModel toolbar;
    public InputLengthModel codeInput;
    public StyledTextPresenter errorLabel;
    public TextPresenter confirmButton;

    public VerificationView(ListenerRegistry registry) {
        super(registry);
    }
}
