/*
 * Runnable that BaseScreen passes to a permission request, one for each outcome; running it emits
 * an intent on the owning screen that carries the chosen image source.
 */
package app.screens;

import app.controller.ImageSource;
import app.phone.SaveCommand;

public final class PermissionAction implements Runnable {

    public final BaseScreen owner;
    public final ImageSource source;
    // 0 continues with the image request, any other value reports the declined permission
    public final int kind;

    public PermissionAction(BaseScreen owner, ImageSource source, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Passes the source on, so the screen still knows whether camera or gallery was
                // asked for.
                owner.emitIntentWithData(SaveCommand.OBTAIN_IMAGE, source);
                break;
            }
            default: {
                owner.emitIntentWithData(SaveCommand.SHOW_PERMISSION_DECLINED, source);
                break;
            }
        }
    }

}
