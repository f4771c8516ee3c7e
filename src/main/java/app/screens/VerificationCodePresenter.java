/*
 * Shows a randomly generated 4-digit code and asks the user to type it back, closing the screen
 * once it matches. The view shows the code when subscribeToEvents runs. Typing events enable the
 * confirm button by length, and confirm events compare the exact text. codeConfirmed tells a
 * successful close apart from a dismissal.
 */
package app.screens;

import java.util.Objects;

import app.action.ActionEvent;
import action.ActionPayload;
import app.core.OrderRecord;
import app.controller.ActivityBaseController;
import app.core3.FlowScreen;
import app.events.VerificationCodeEvent;
import app.events.VerificationCodeEventType;
import app.phone.VerificationCodeCommand;
import app.tasks.ComponentHolder;
import app.verification.VerificationView;
import app.widgets.InputLengthModel;
import app.widgets.ToolbarModel;
import app.context.OrderContext;
import session.MeasurementSession;

public final class VerificationCodePresenter extends ActivityBaseController {
    public boolean codeConfirmed;
    public FlowScreen verificationScreen;
    public final String verificationCode;

    public VerificationCodePresenter(ComponentHolder componentHolder) {
        super(componentHolder);
        this.argumentFactory = new EventFactory(9);
        // Math.random() × 8999 truncates to 0..8998, so after adding 1000 the code is always 4
        // digits, from 1000 to 9998.
        this.verificationCode = String.valueOf((int) (Math.random() * 8999.0) + 1000);
    }

    @Override
    public final MeasurementSession createController() {
        // Returns the screen built in setupViews, or null before then.
        return this.verificationScreen;
    }

    @Override
    public final void setupViews() {
        OrderRecord record = createActor();
        ob.a_2.g(record);
        FlowScreen screen = new FlowScreen(record, 19);
        VerificationView view = (VerificationView) screen.view;
        view.toolbar.setIcon(screen.icons.get("CROSS"));
        ToolbarModel toolbar = view.toolbar;
        OrderContext strings = screen.strings;
        toolbar.setTitle(strings.current().verificationTitle());
        InputLengthModel codeInput = view.codeInput;
        // Minimum and maximum length are both 4, matching every generated code.
        Integer codeLength = 4;
        codeInput.minLength.set(codeLength);
        codeInput.maxLength.set(codeLength);
        // The error label starts hidden; a wrong confirm triggers SHOW_WRONG_VERIFICATION_CODE
        // instead.
        view.errorLabel.setVisible(false);
        view.confirmButton.setText(strings.current().confirm());
        this.verificationScreen = screen;
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        this.emitIntentWithData(VerificationCodeCommand.SET_VERIFICATION_CODE, this.verificationCode);
    }

    @Override
    public final void handleAction(ActionPayload payload) {
        ActionPayload event = payload;
        Enum type = event.type;
        Object data = event.payload;
        switch (((VerificationCodeEventType) type).ordinal()) {
            case 2: {
                String s = (String) data;
                String expected = this.verificationCode;
                // Confirm is allowed when the lengths match, not the digits: with code 4821, input
                // 4820 enables the button and 48 does not. If either string is null, a null or
                // empty value on the other side allows it.
                Boolean allowConfirm = (s == null || expected == null) ? (s != null ? s.isEmpty() : expected == null || expected.isEmpty()) : s.length() == expected.length();
                this.emitIntentWithData(VerificationCodeCommand.ALLOW_CONFIRM, allowConfirm);
                break;
            }
            case 1: {
                // Objects.equals also handles a null input, which counts as a wrong code.
                if (Objects.equals((String) data, this.verificationCode)) {
                    this.codeConfirmed = true;
                    this.finish2();
                } else {
                    this.emitIntent(VerificationCodeCommand.SHOW_WRONG_VERIFICATION_CODE);
                }
                break;
            }
            case 0: {
                // Dismissing closes the screen with codeConfirmed still false.
                this.finish2();
                break;
            }
        }
    }
}
