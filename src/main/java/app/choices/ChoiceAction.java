package app.choices;

import java.util.function.Supplier;

import app.controller.ImageSource;
import app.dialog.PayloadEvent;
import app.ui.model.PayloadType;

/**
 * The event a profile dialog's choice sends, by kind: 5 take a photo (camera), 6 choose a photo
 * (gallery), 7 remove the photo. The confirmations (2 open settings, 3 confirm, 4 final confirm)
 * send no profile event of their own (null).
 */
public final class ChoiceAction implements Supplier<Object> {
    public final int kind;

    public ChoiceAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 5:
                return new PayloadEvent(PayloadType.AVATAR_SOURCE_SELECTED, ImageSource.CAMERA);
            case 6:
                return new PayloadEvent(PayloadType.AVATAR_SOURCE_SELECTED, ImageSource.GALLERY);
            case 7:
                return new PayloadEvent(PayloadType.REMOVE_AVATAR, null);
            default:
                return null;
        }
    }
}
