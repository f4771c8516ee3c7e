package base;

import app.ui.modal.ModalActivity;

/**
 * Base of the screens shown as a modal over the current one.
 */
public abstract class ModalActivityPresenter extends ModalActivity {
}
