/*
 * Acts as a lazy-value initializer for the sign-in activity: invoke builds the view object chosen
 * by kind. State ties the screen to its controller when it resumes. It registers itself as the
 * presenter's screen view, copies the model into the views, and installs listeners that turn
 * typing and taps into PhoneSignupAction messages, while the presenter's commands come back
 * through onScreenEvent and update the same views.
 */
package views;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.AuthActivity;

import action.ActionPayload;
import app.actions.PhoneSignupAction;
import app.actions.PhoneSignupActionType;
import app.data2.AndroidPhoneCode;
import app.phone.VerificationCommand;
import app.screens.PhoneSignupController;
import app.signup.PhoneSignupModel;
import app.transition.ScreenView;
import app.ui.binding.CheckBoxBinder;
import app.ui.binding.TextChangeListener;
import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import app.ui.input.PhoneInputBinder;
import auth.AuthScreenState;

import kotlin.jvm.functions.Function0;

/**
 * Builds the sign-in screen's views on first use, by kind: 0 the phone input, 2 its error, 3 its
 * country code, 4 the screen's state, 5 the request-code button, 6 the terms checkbox, 7 the terms
 * text; 1 (logo), 8 (title) and 9 (subtitle) have no view in the screen's layout and give null.
 */
public final class AuthInitializers implements Function0<Object> {
    public final AuthActivity activity;
    /**
     * Picks what invoke builds; a kind without a case yields null.
     */
    public final int kind;

    public AuthInitializers(AuthActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new PhoneInputBinder(activity, R.id.edit_phone_layout);
            case 2:
                // Kinds 2 and 3 build nothing of their own; they return widgets held by the
                // activity's phone input binder.
                return phoneInput().errorWidget;
            case 3:
                return phoneInput().countryCodeWidget;
            case 4:
                return new State(activity);
            case 5:
                return new TextWidget(activity, R.id.auth_request_code_button);
            case 6:
                return new CheckBoxBinder(activity, R.id.auth_checkbox);
            case 7:
                return new TextViewBinder(activity, R.id.auth_terms_and_conditions_agree_with);
            default:
                return null;
        }
    }

    private PhoneInputBinder phoneInput() {
        return (PhoneInputBinder) activity.phoneInput.getValue();
    }

    /**
     * Binds the views to the screen's controller (a PhoneSignupController) when the screen comes to
     * the front: shows its model, sends it what the user types and taps, and shows its commands.
     */
    static final class State implements AuthScreenState, ScreenView {
        final AuthActivity activity;
        PhoneSignupController controller;

        State(AuthActivity activity) {
            this.activity = activity;
        }

        @Override
        public void resume() {
            // Binding happens once: after the first resume that binds, the kept controller makes
            // later calls return, and nothing is bound while the activity's controller is not a
            // PhoneSignupController.
            if (controller != null || !(activity.controller instanceof PhoneSignupController)) {
                return;
            }
            PhoneSignupController c = controller = (PhoneSignupController) activity.controller;
            PhoneSignupModel model = (PhoneSignupModel) c.presenter.model;
            // From here on the presenter's commands reach onScreenEvent.
            c.presenter.screenView = this;
            PhoneInputBinder phone = (PhoneInputBinder) activity.phoneInput.getValue();
            TextFieldBinder number = phone.phoneNumberWidget;
            ((TextView) number.view).setHint(model.phoneInput.hint);
            ((TextViewBinder) activity.getTermsText().getValue()).setValue(model.termsText.value);
            TextWidget next = (TextWidget) activity.getNextButton().getValue();
            next.setValue(model.requestCodeLabel.value);
            // A null flag leaves the button disabled.
            next.view.setEnabled(Boolean.TRUE.equals(model.requestCodeEnabled.value));
            activity.findViewById(R.id.auth_progress).setVisibility(model.progress.visible ? View.VISIBLE : View.GONE);
            // Reuses the command path to show the international prefix of the phone code already
            // chosen.
            onScreenEvent(new ActionPayload(VerificationCommand.SET_PHONE_CODE, c.phoneEntry.second));
            number.setIgnoreChanges(true);
            // Each edit sends the raw text, then whether it parses as a number for the current
            // phone code; a null parse result sends false.
            number.setListener(text -> {
                send(PhoneSignupActionType.NUMBER_CHANGED, text);
                send(PhoneSignupActionType.NUMBER_VALIDATED,
                        c.phoneNumbers.parse((AndroidPhoneCode) c.phoneEntry.second, (String) text) != null);
            });
            ((TextView) number.view).addTextChangedListener(new TextChangeListener(number, 1));
            // Taps send actions with no value; the controller decides what follows.
            next.view.setOnClickListener(v -> send(PhoneSignupActionType.REQUEST_CODE, null));
            activity.findViewById(R.id.auth_terms_and_conditions_button).setOnClickListener(v -> send(PhoneSignupActionType.SHOW_TERMS, null));
            activity.findViewById(R.id.auth_company_info_button).setOnClickListener(v -> send(PhoneSignupActionType.SHOW_WEBSITE, null));
        }

        /**
         * Relies on resume having set controller.
         */
        void send(PhoneSignupActionType type, Object value) {
            controller.handle(new PhoneSignupAction(type, value));
        }

        @Override
        public void onScreenEvent(ActionPayload event) {
            Object value = event.value;
            // The type must be a VerificationCommand; commands without a case are ignored.
            switch ((VerificationCommand) event.type) {
                // A null code clears the prefix text.
                case SET_PHONE_CODE:
                    ((TextViewBinder) activity.getCountryButton().getValue()).setValue(value == null ? null : ((AndroidPhoneCode) value).getInternationalPrefix());
                    break;
                case SET_NATIONAL_NUMBER:
                    ((TextView) ((PhoneInputBinder) activity.phoneInput.getValue()).phoneNumberWidget.view).setText((String) value);
                    break;
                case ENABLE_REQUEST_CODE:
                    ((TextWidget) activity.getNextButton().getValue()).view.setEnabled((Boolean) value);
                    break;
                case SHOW_PROGRESS:
                    // Only Boolean.TRUE shows the progress; null or false hides it.
                    activity.findViewById(R.id.auth_progress).setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                    break;
                case SHOW_VERIFICATION_ERROR:
                    TextViewBinder error = (TextViewBinder) activity.getErrorText().getValue();
                    // The message comes from the controller's strings whatever value the command
                    // carries.
                    error.setValue(controller.presenter.strings.get().invalidPhoneNumberText());
                    error.view.setVisibility(View.VISIBLE);
                    break;
                case SHOW_WEB_PAGE:
                    // The value is parsed as a URI and opened by whichever activity handles
                    // ACTION_VIEW for it.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) value)));
                    break;
                default:
                    break;
            }
        }
    }
}
