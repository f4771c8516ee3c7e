package commands;

import action.ActionPayload;

/** An image command (set, edit, set document image) with its image source or document. */
public final class ImageCommand extends ActionPayload {
    public ImageCommand(ImageCommandType type, Object source) {
        super(type, source);
    }
}
