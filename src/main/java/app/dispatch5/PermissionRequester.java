/*
 * Checks a permission with checkStatus and then either runs onGranted at once, asks the user
 * through askPermission with a PermissionResultConsumer, or runs onBlocked. Each grant is
 * published on permissionSubject before onGranted runs. Any other status does nothing, and so does
 * status 4 when onBlocked is null.
 */
package app.dispatch5;

import java.util.function.Consumer;

import subjects.EventSubject;

public abstract class PermissionRequester implements location.PermissionManager {

  public final EventSubject permissionSubject = new EventSubject();

  // status 1: already granted, 2 or 3: ask for the permission, 4: run onBlocked
  public final void requestPermission(PermissionType type, Runnable onGranted, Runnable onDenied, Runnable onBlocked) {
    int status = checkStatus(type);
    if (status == 1) {
      permissionSubject.onNext(type);
      if (onGranted != null) {
        onGranted.run();
      }
    } else if (status == 3 || status == 2) {
      askPermission(type, new PermissionResultConsumer(this, type, onGranted, onDenied));
    } else if (status == 4 && onBlocked != null) {
      onBlocked.run();
    }
  }

  public abstract int checkStatus(PermissionType type);

  public abstract void askPermission(PermissionType type, Consumer callback);
}
