/*
 * Binder service stub that decodes incoming transactions into calls to load containers, push
 * data-layer events, refresh containers or clear an in-memory map. Loading, pushing and refreshing
 * are wrapped as tasks and handed to an executor built from the context, so these calls return
 * before the work runs. Clearing runs directly on the calling thread. Each parcel branch reads its
 * fields in a fixed order and checks that the parcel was fully consumed before acting.
 */
package analytics.dispatch;
import parcelhelpers.ParcelHelper;
import analytics.dispatch.PendingTask;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import proxy.HttpClientBridge;
import proxy.ServiceListener;
import remote.ServiceDispatcher;
import tasks.DeferredCall;
import tasks.QueuedTask;

/**
 * A {@link BinderStub} implementation of the tag manager service.
 */
public final class TagManagerService extends BinderStub implements TagManagerServiceInterface 
{
    public static final int DEFAULT_FLAGS = 0;
    
    /**
     * Within this class the map is only ever cleared, by clearCache when transaction 3 arrives.
     */
    public final HashMap cache = new HashMap<>(1);
    
    public final ServiceListener listener;
    
    public final ServiceDispatcher dispatcher;
    /**
     * The executor that runs the service's tasks.
     */
    public final ExecutorService executor;
    /**
     * Application context.
     */
    public final Context context;

    public TagManagerService(Context context, ServiceListener listener, HttpClientBridge httpClient)
    {
        super("com.google.android.gms.tagmanager.internal.ITagManagerService");
        this.listener = listener;
        this.dispatcher = new ServiceDispatcher(context, listener, httpClient);
        this.executor = RuntimeUtils.newExecutor(context);
        this.context = context;
    }
    
    @Override
    public final void pushEvent(final String name, final Bundle params, final String event, final long timestamp, final boolean preview)
    {
        final DataLayerEvent events = new DataLayerEvent(name, params, event, new Date(timestamp), preview, listener);
        final QueuedTask task = new QueuedTask(13, this, events, false);
        // The event is only queued here, so a caller returns before it is processed and gets no
        // error from processing.
        executor.execute(task);
    }
    
    @Override
    public final void loadContainer(final String id, final String lastVersion, final String trackingId, final LoadContainerCallback callback)
    {
        final DeferredCall task = new DeferredCall(this, id, lastVersion, trackingId, callback, 4);
        final ExecutorService exe = executor;
        exe.execute(task);
    }
    
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)
    {
        switch (code)
        {
            // Transaction 1 reads three strings and loads with no callback.
            case 1:
            {
                final String id = data.readString();
                final String lastVersion = data.readString();
                final String trackingId = data.readString();
                ParcelHelper.checkConsumed(data);
                loadContainer(id, lastVersion, trackingId, (LoadContainerCallback) null);
                break;
            }
            case 2:
                String readString = data.readString();
                String readString2 = data.readString();
                String readString3 = data.readString();
                IBinder iBinder = data.readStrongBinder();
                LoadContainerCallback iTagManagerLoadContainerCallback4InternalOverAidl = null;
                // A null binder leaves the callback null; a binder from the same process yields
                // its local object directly, and otherwise a ServiceProxy wraps the remote binder.
                if (iBinder != null)
                {
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.tagmanager.internal.ITagManagerLoadContainerCallback");
                    iTagManagerLoadContainerCallback4InternalOverAidl = queryLocalInterface instanceof LoadContainerCallback ? (LoadContainerCallback) queryLocalInterface : new ServiceProxy(iBinder, "com.google.android.gms.tagmanager.internal.ITagManagerLoadContainerCallback", 8);
                }
                ParcelHelper.checkConsumed(data);
                loadContainer(readString, readString2, readString3, iTagManagerLoadContainerCallback4InternalOverAidl);
                break;
            case 3:
                clearCache();
                break;
            case 101:
                // Transaction 101 reads the name, an optional typed Bundle, the event string, the
                // timestamp and an int flag, in that order; any non-zero int means preview, so 2
                // counts as true as well as 1.
                String readString4 = data.readString();
                Bundle bundle = (Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR);
                String readString5 = data.readString();
                long readLong = data.readLong();
                int readInt = data.readInt();
                boolean preview = false;
                if (readInt != 0)
                {
                    preview = true;
                }
                ParcelHelper.checkConsumed(data);
                pushEvent(readString4, bundle, readString5, readLong, preview);
                break;
            case 102:
                refreshContainers();
                break;
            // Unknown codes return false without writing a reply, following the usual Binder
            // convention for unhandled transactions.
            default:
                return false;
        }
        // Each handled code writes the no-exception header before returning true, including the
        // ones whose work is still queued.
        reply.writeNoException();
        return true;
    }
    
    @Override
    public final void refreshContainers()
    {
        final PendingTask task = new PendingTask(this, 7);
        executor.execute(task);
    }
    
    @Override
    public final void clearCache()
    {
        // Unlike the other operations, this runs synchronously on the binder thread rather than on
        // the executor.
        cache.clear();
    }
}
