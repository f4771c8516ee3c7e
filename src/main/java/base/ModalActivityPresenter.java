package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens shown as a modal over the current one.
 */
public abstract class ModalActivityPresenter extends AppCompatActivity {
}
