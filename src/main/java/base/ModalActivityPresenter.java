package base;

/**
 * Base of the screens shown as a modal over the current one. Like any screen it binds to the
 * controller its intent names, and closes at once (in super.onCreate) when there is none.
 */
public abstract class ModalActivityPresenter extends bottomsheet.ActivityPresenter {

    /** A click on the view with this id closes the modal. */
    public void setupCloseButton(int id) {
        findViewById(id).setOnClickListener(v -> finish());
    }
}
