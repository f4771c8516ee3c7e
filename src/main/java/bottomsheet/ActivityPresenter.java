package bottomsheet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import app.controller.Controller;
import app.dialog.DialogManager;
import app.transition.ControllerView;
import app.transition.SideMenuContract;
import app.transition.TransitionCallback;
import app.transition.TransitionType;
import app.ui.binding.ActionField;
import app.ui3.AnimationUtils2;
import com.lanviren.taxi.customer.application.PassengerApp;
import java.util.function.Consumer;
import logging.Logger2;

/**
 * Base of the screens: a thin view shell around a Controller. The controller is looked up by the
 * "controller_id" extra that the navigator puts in the intent (the launcher has none and gets
 * id 0, the startup controller). While resumed the activity is the controller's view; when the
 * controller finishes it calls setTransition and the activity closes with that animation.
 */
public abstract class ActivityPresenter extends app.ui.modal.ModalActivity implements TransitionCallback, DialogManager, screens.ScreenHost {
    public final Logger2 logger = Logger2.forClass(getClass());
    /** The dialog shown now, if any; at most one is shown at a time. */
    public Dialog activeDialog;
    public SideMenuContract sideMenu;
    public Controller controller;
    // The screen's back/close action: controllers bind their close button to it.
    private final ActionField backButton = new ActionField();
    // What the screen runs once its controller is bound (a list page shows the controller's view model).
    private final ActionField actionHolder = new ActionField();
    private boolean edgeToEdge;
    // While resumed, the dialogs asked for through app.ui.Dialogs (the screen in front shows them).
    private app.rx.observers.ConsumerObserver dialogRequests;
    private app.rx.observers.ConsumerObserver dialogDismissals;
    // The model of the dialog shown through app.ui.Dialogs, which its dismissal names.
    private Object activeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int id = getIntent() == null ? 0 : getIntent().getIntExtra("controller_id", 0);
        controller = PassengerApp.Companion.from(this).getComponentFactory().getOrCreateProcessor(null).getController(id);
        if (controller == null) {
            logger.log("No controller with id=" + id + " for " + getClass().getSimpleName() + ", closing");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Controller current = controller;
        if (current == null) {
            return;
        }
        if (current.finished) {
            finish();
        } else if (this instanceof ControllerView) {
            current.setController((ControllerView) this);
        }
        if (actionHolder.action != null && !current.finished) {
            actionHolder.action.run();
        }
        dialogRequests = new app.rx.observers.ConsumerObserver((Consumer<Object>) dialog -> runOnUiThread(() -> {
            // A screen closing (its controller done) leaves the dialog to the one under it.
            if (!isFinishing() && !current.finished) {
                showOptions(dialog);
            }
        }), app.functional.Callbacks.MISSING_ERROR_HANDLER);
        app.ui.Dialogs.requests.c(dialogRequests);
        dialogDismissals = new app.rx.observers.ConsumerObserver((Consumer<Object>) dialog -> runOnUiThread(() -> {
            if (dialog == activeModel) {
                dismissDialog();
            }
        }), app.functional.Callbacks.MISSING_ERROR_HANDLER);
        app.ui.Dialogs.dismissals.c(dialogDismissals);
    }

    /**
     * Shows the dialog (an OptionsDialog, a SelectionDialog or a MessageDialog): its title, message and buttons (the first
     * positive, the second negative, a third neutral; an OptionsDialog's by their roles). A picked button's event, which
     * its action gives, goes to the controller.
     */
    private void showOptions(Object model) {
        dismissDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (model instanceof app.dialogs.OptionsDialog) {
            app.dialogs.OptionsDialog options = (app.dialogs.OptionsDialog) model;
            builder.setTitle(options.title).setMessage(options.message);
            for (app.dialogs.DialogBuilder.Button button : options.buttons) {
                addButton(builder, button.role.ordinal(), button.text, button.action);
            }
        } else if (model instanceof app.dialogs.SelectionDialog) {
            app.dialogs.SelectionDialog selection = (app.dialogs.SelectionDialog) model;
            builder.setTitle(selection.title).setMessage(selection.message);
            for (int i = 0; i < selection.actions.size(); i++) {
                app.buttons.DialogButton button = (app.buttons.DialogButton) selection.actions.get(i);
                addButton(builder, i, label(button.label), button.action);
            }
        } else {
            app.dialogs.MessageDialog message = (app.dialogs.MessageDialog) model;
            builder.setTitle(message.title).setMessage(message.message);
            app.buttons.DialogButton button = (app.buttons.DialogButton) message.button;
            addButton(builder, 0, label(button.label), button.action);
        }
        activeDialog = builder.create();
        activeModel = model;
        activeDialog.show();
    }

    private static CharSequence label(Object label) {
        return label instanceof app.transition.DialogAction ? ((app.transition.DialogAction) label).label : String.valueOf(label);
    }

    private void addButton(AlertDialog.Builder builder, int position, CharSequence text, Object action) {
        android.content.DialogInterface.OnClickListener click = (dialog, which) -> {
            Object event = action instanceof java.util.function.Supplier ? ((java.util.function.Supplier) action).get() : null;
            if (event != null && controller != null && !controller.finished) {
                controller.handle((app.action.ActionEvent) event);
            }
        };
        if (position == 0) {
            builder.setPositiveButton(text, click);
        } else if (position == 1) {
            builder.setNegativeButton(text, click);
        } else {
            builder.setNeutralButton(text, click);
        }
    }

    @Override
    protected void onPause() {
        if (dialogRequests != null) {
            dialogRequests.dispose();
            dialogDismissals.dispose();
        }
        Controller current = controller;
        if (current != null && !current.finished && this instanceof ControllerView) {
            current.setController(null);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }

    /** Called by the controller when it finishes: the screen closes with the given animation. */
    @Override
    public void setTransition(TransitionType transition) {
        if (isFinishing()) {
            return;
        }
        finish();
        if (transition != TransitionType.DEFAULT_SYSTEM) {
            overridePendingTransition(AnimationUtils2.enterAnimation(transition), AnimationUtils2.exitAnimation(transition));
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onBackPressed() {
        handleBackPressed();
    }

    /**
     * Back runs the bound back action; without one the controller is canceled, and a screen
     * without a controller just closes.
     */
    @SuppressWarnings("deprecation")
    public void handleBackPressed() {
        Runnable action = backButton.action;
        if (action != null) {
            action.run();
        } else if (controller != null && !controller.finished) {
            controller.cancel();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Registers the contract (an ActivityResultContract) with the callback (an ActivityResultCallback)
     * that gets its results; this must happen before the activity is created.
     */
    @SuppressWarnings("unchecked")
    public final activityresult.ResultLauncher registerResultCallback(Object callback, Object contract) {
        androidx.activity.result.ActivityResultLauncher<Object> launcher = registerForActivityResult(
                (androidx.activity.result.contract.ActivityResultContract<Object, Object>) contract,
                (androidx.activity.result.ActivityResultCallback<Object>) callback);
        return launcher::launch;
    }

    public boolean getEdgeToEdge() {
        return edgeToEdge;
    }

    /** Edge to edge lets the content draw under the system bars; the screens then pad by insets. */
    public void setEdgeToEdge(boolean value) {
        edgeToEdge = value;
        WindowCompat.setDecorFitsSystemWindows(getWindow(), !value);
    }

    /** A screen that pads its own views by the insets (handlesInsets = true) draws edge to edge. */
    public boolean getHandlesInsets() {
        return getEdgeToEdge();
    }

    public void setHandlesInsets(boolean value) {
        setEdgeToEdge(value);
    }

    /** Full screen is edge to edge under the name some screens use (isFullScreen = true). */
    public boolean isFullScreen() {
        return getEdgeToEdge();
    }

    public void setFullScreen(boolean value) {
        setEdgeToEdge(value);
    }

    /** Runs the event on the UI thread against the controller (callers may be on other threads). */
    public void sendEvent(Consumer event) {
        runOnUiThread(() -> {
            Controller current = controller;
            if (current != null && !isFinishing()) {
                event.accept(current);
            }
        });
    }

    /**
     * Shows a message dialog in place of the current one. ok runs on the positive button,
     * cancel (when given) on the negative one.
     */
    public void showDialog(String message, String title, Runnable ok, Runnable cancel) {
        dismissDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message).setCancelable(false);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            if (ok != null) {
                ok.run();
            }
        });
        if (cancel != null) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> cancel.run());
        }
        AlertDialog dialog = builder.create();
        activeDialog = dialog;
        dialog.show();
    }

    public void dismissDialog() {
        Dialog dialog = activeDialog;
        activeDialog = null;
        activeModel = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    // The screens' view getters for the back/close button all read the same action.
    public ActionField getPresenter() {
        return backButton;
    }

    public ActionField backButton() {
        return backButton;
    }

    public ActionField eventDispatcher() {
        return backButton;
    }

    public ActionField viewBinding() {
        return backButton;
    }

    public ActionField getView() {
        return backButton;
    }

    public ActionField getContent() {
        return backButton;
    }

    public ActionField getScreenView() {
        return backButton;
    }

    public ActionField getActionHolder() {
        return actionHolder;
    }
}
