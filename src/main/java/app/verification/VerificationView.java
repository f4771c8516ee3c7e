package app.verification;

import app.ui6.ListenerRegistry;
import app.ui6.StyledTextPresenter;
import app.ui6.TextPresenter;
import app.widgets.InputLengthModel;
import app.widgets.ToolbarModel;
import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.ProfileDeletionActivity;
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

    /** The code to type back (the presenter's SET_VERIFICATION_CODE), shown once a screen binds. */
    public String code;
    /** The screen's actions (the code typed, confirm), which the session's source sends on. */
    public app.streams.Stream2 actions;
    /** The bound screen, if any. */
    public android.app.Activity screen;

    public VerificationView(ListenerRegistry registry) {
        super(registry);
    }

    /**
     * Over the profile deletion screen (ProfileDeletionActivity, FlowScreen kind 19 of VerificationCodePresenter): its
     * toolbar, code input, error text and confirm button (the screen's views, by its lazy names).
     */
    public VerificationView(ListenerRegistry registry, app.streams.Stream2 actions) {
        super(registry);
        this.actions = actions;
        toolbar = new ToolbarModel(this, v -> new app.ui.binding.ViewBinder((android.app.Activity) v, R.id.toolbar));
        codeInput = new InputLengthModel(this, v -> ((ProfileDeletionActivity) v).getCodeField().getValue());
        errorLabel = new StyledTextPresenter(this, v -> ((ProfileDeletionActivity) v).getErrorText().getValue());
        confirmButton = new TextPresenter(this, v -> new app.ui.holders.LabelWidget(((android.app.Activity) v).findViewById(R.id.profile_deletion_confirm_button)));
    }

    /** A bound screen shows the code; its typing sends CODE_CHANGED, its confirm button CONFIRM, each with the typed code. */
    @Override
    public void onBind2(Object view) {
        super.onBind2(view);
        if (!(view instanceof android.app.Activity) || actions == null) {
            return;
        }
        screen = (android.app.Activity) view;
        android.widget.TextView input = screen.findViewById(R.id.profile_deletion_verification_code_edit);
        ((android.widget.TextView) screen.findViewById(R.id.profile_deletion_verification_code_text)).setText(code);
        input.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            public void afterTextChanged(android.text.Editable text) {
                actions.onNext(new action.ActionPayload(app.events.VerificationCodeEventType.CODE_CHANGED, text.toString()));
            }
        });
        screen.findViewById(R.id.profile_deletion_confirm_button).setOnClickListener(button -> actions.onNext(
                new action.ActionPayload(app.events.VerificationCodeEventType.CONFIRM, input.getText().toString())));
    }

    /** The presenter's commands: the code to show, whether confirm is enabled, a wrong code's error. */
    public void show(action.ActionPayload event) {
        if (event.type == app.phone.VerificationCodeCommand.SET_VERIFICATION_CODE) {
            code = (String) event.payload;
            if (screen != null) {
                ((android.widget.TextView) screen.findViewById(R.id.profile_deletion_verification_code_text)).setText(code);
            }
        } else if (event.type == app.phone.VerificationCodeCommand.ALLOW_CONFIRM) {
            confirmButton.setEnabled((Boolean) event.payload);
        } else if (event.type == app.phone.VerificationCodeCommand.SHOW_WRONG_VERIFICATION_CODE) {
            errorLabel.setVisible(true);
        }
    }
}
