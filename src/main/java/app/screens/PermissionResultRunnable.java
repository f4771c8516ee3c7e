/*
 * Runs one branch after a permission request about an image source: kind 0 asks the presenter to
 * obtain the image from that source, while any other kind reports the permission as declined for
 * it.
 */
package app.screens;

import app.presenters.UserInfoPresenter;
import app.controller.ImageSource;
import app.phone.ProfileCommand;

public final class PermissionResultRunnable implements Runnable {
   public final int kind;
   public final UserInfoPresenter controller;
   public final ImageSource source;

   public PermissionResultRunnable(UserInfoPresenter controller, ImageSource source, int kind) {
      this.kind = kind;
      this.controller = controller;
      this.source = source;
   }

   @Override
   public final void run() {
      // Only kind 0 emits OBTAIN_IMAGE; every other value, negatives included, takes the declined
      // branch.
      switch (this.kind) {
         case 0:
            {
               ImageSource source = this.source;
               ProfileCommand event = ProfileCommand.OBTAIN_IMAGE;
               this.controller.emitIntentWithData(event, source);
               return;
            }
         default:
            {
               ImageSource source = this.source;
               ProfileCommand event = ProfileCommand.SHOW_PERMISSION_DECLINED;
               this.controller.emitIntentWithData(event, source);
               return;
            }
      }
   }
}
