package base;

import app.ui.modal.ModalActivity;

/**
 * Base of the screens shown as a modal over the current one.
 */
public abstract class ModalActivityPresenter extends ModalActivity {

    /** A click on the view with this id closes the modal. */
    public void setupCloseButton(int id) {
        findViewById(id).setOnClickListener(v -> finish());
    }
}
