/*
 * Handles the answer to a permission request. True publishes the permission on the requester's
 * subject and then runs onGranted; false runs onDenied. Null callbacks are skipped, and a null
 * result throws when it is unboxed.
 */
package app.dispatch5;

import java.util.function.Consumer;

public final class PermissionResultConsumer implements Consumer{

  public final Runnable onGranted;
  public final PermissionType permission;
  public final PermissionRequester requester;
  public final Runnable onDenied;

  public PermissionResultConsumer(PermissionRequester requester, PermissionType permission, Runnable onGranted, Runnable onDenied){
    this.requester = requester;
    this.permission = permission;
    this.onGranted = onGranted;
    this.onDenied = onDenied;
  }

  @Override
  public final void accept(Object result){
    if((Boolean)result){
      requester.permissionSubject.onNext(permission);
      if(onGranted != null)
        onGranted.run();
    }else if(onDenied != null)
      onDenied.run();
  }
}
