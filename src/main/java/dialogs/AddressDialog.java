package dialogs;

/** The main screen's address dialog; show opens it. */
public interface AddressDialog {
    void show();
}
