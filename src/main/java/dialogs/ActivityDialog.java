package dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog made fresh for each activity that asks for one; as a DialogFragment it needs no context until shown.
 */
public class ActivityDialog extends DialogFragment {
    public ActivityDialog() {
    }
}
