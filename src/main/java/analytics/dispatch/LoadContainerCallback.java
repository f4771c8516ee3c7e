package analytics.dispatch;

import android.os.IInterface;
import android.os.RemoteException;

/** Told over the binder when a container load has finished, with whether it succeeded. */
public interface LoadContainerCallback extends IInterface {

    void call(String containerId, boolean success) throws RemoteException;
}
