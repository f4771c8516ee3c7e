package app.ui.modal;

import subscriptions.DisposableActivity;

/**
 * Base of the screens shown as a modal over the current one; AppUtils.setModalContentView puts
 * their layout inside the modal frame.
 */
public abstract class ModalActivity extends DisposableActivity {
}
