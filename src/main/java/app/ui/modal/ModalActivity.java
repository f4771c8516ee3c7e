package app.ui.modal;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens shown as a modal over the current one; AppUtils.setModalContentView puts
 * their layout inside the modal frame.
 */
public abstract class ModalActivity extends AppCompatActivity {
}
