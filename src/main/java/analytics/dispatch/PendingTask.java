/*
 * Runs one of eight deferred jobs chosen by kind, casting payload to the type that job expects, so
 * a task built with a mismatched pair fails with ClassCastException, and a kind outside 0 to 7
 * does nothing. Kind 0 checks the manifest setup and permissions for analytics, shuts tracking
 * down when a permission is denied, and dispatches stored hits. Kind 1 runs a scheduled tracker or
 * connection job off the main thread, and kind 2 is an endless advertising-id polling loop. Kind 5
 * wraps itself in a kind 4 task that times out a container load; the rest forward an action or a
 * dispatch.
 */
package analytics.dispatch;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.RemoteException;


import adid.AdIdClient;
import common.AdIdInfo;
import checks.Diagnostics;
import containers.ContainerHolder;
import app.misc.HitSettingsHandler;
import app.delegates.DelegateHolder;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import tracking.CampaignReceiverState;
import tracking.MainLifecycle;
import tracking.WorkerExecutor;
import wrappers.PermissionChecker;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;

public final class PendingTask
implements Runnable {
    public final int kind;
    /**
     * The runtime type follows kind: AnalyticsTracker for 0, CurrentUser for 1, SlotSink for 2,
     * DeferredAction for 3, a PendingTask wrapping a ConfigHolder for 4, ConfigHolder for 5,
     * ContainerHolder for 6 and TagManagerService for 7.
     */
    public final Object payload;

    public PendingTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.payload;
                analyticsTracker.verifyThread();
                ConfigTable configTable = analyticsTracker.configTable;
                AppContext appContext = (AppContext) analyticsTracker.appContext;
                Object clock = appContext.clock;
                MainLifecycle.checkWorkerThread();
                Context context = (Context) appContext.context;
                Diagnostics.checkNotNull(context);
                // The lookup result is kept in a static field, so the package manager is queried
                // only on the first run in the process and later runs reuse the cached answer.
                Boolean cachedReceiverEnabled = AnalyticsUtil.receiverEnabled;
                boolean receiverEnabled;
                if (cachedReceiverEnabled != null) {
                    receiverEnabled = cachedReceiverEnabled;
                } else {
                    receiverEnabled = AnalyticsUtil.isReceiverEnabled(context, "com.google.android.gms.analytics.AnalyticsReceiver", false);
                    AnalyticsUtil.receiverEnabled = receiverEnabled;
                }
                // The service error is logged only when the receiver is present, so a missing
                // receiver suppresses it here; the later service check still logs a warning either
                // way.
                if (!receiverEnabled) {
                    analyticsTracker.logWarn("AnalyticsReceiver is not registered or is disabled. Register the receiver for reliable dispatching on non-Google Play devices. See http://goo.gl/8Rd3yj for instructions.");
                } else if (!AnalyticsUtil.isServiceEnabled(context)) {
                    analyticsTracker.logError("AnalyticsService is not registered or is disabled. Analytics service at risk of not starting. See http://goo.gl/8Rd3yj for instructions.");
                }
                Boolean cachedCampaignEnabled = CampaignReceiverState.receiverEnabled;
                boolean campaignEnabled;
                if (cachedCampaignEnabled != null) {
                    campaignEnabled = cachedCampaignEnabled;
                } else {
                    campaignEnabled = AnalyticsUtil.isReceiverEnabled(context, "com.google.android.gms.analytics.CampaignTrackingReceiver", true);
                    CampaignReceiverState.receiverEnabled = campaignEnabled;
                }
                if (!campaignEnabled) {
                    analyticsTracker.logWarn("CampaignTrackingReceiver is not registered, not exported or is disabled. Installation campaign tracking is not possible. See http://goo.gl/8Rd3yj for instructions.");
                }
                analyticsTracker.getScheduler().reset();
                // checkCallingOrSelfPermission returns 0 only when the permission is granted, so
                // any other value shuts tracking down: the disabled flag is set, the config
                // connection is dropped and the schedule recomputed. If both permissions are
                // missing, this shutdown simply runs twice.
                if (PermissionChecker.from((Context) appContext.context).context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") != 0) {
                    analyticsTracker.logError("Missing required android.permission.ACCESS_NETWORK_STATE. Google Analytics disabled. See http://goo.gl/8Rd3yj for instructions");
                    analyticsTracker.verifyThread();
                    MainLifecycle.checkWorkerThread();
                    analyticsTracker.disabled = true;
                    configTable.disconnect();
                    analyticsTracker.updateSchedule();
                }
                if (PermissionChecker.from((Context) appContext.context).context.checkCallingOrSelfPermission("android.permission.INTERNET") != 0) {
                    analyticsTracker.logError("Missing required android.permission.INTERNET. Google Analytics disabled. See http://goo.gl/8Rd3yj for instructions");
                    analyticsTracker.verifyThread();
                    MainLifecycle.checkWorkerThread();
                    analyticsTracker.disabled = true;
                    configTable.disconnect();
                    analyticsTracker.updateSchedule();
                }
                if (AnalyticsUtil.isServiceEnabled(context)) {
                    analyticsTracker.logVerbose("AnalyticsService registered in the app manifest and enabled");
                } else {
                    analyticsTracker.logWarn("AnalyticsService not registered in the app manifest. Hits might not be delivered reliably. See http://goo.gl/8Rd3yj for instructions.");
                }
                // Hits are sent only if tracking survived the permission checks and the store
                // holds at least one hit; updateSchedule runs in every case so the next wake-up
                // matches the new state.
                if (!analyticsTracker.disabled && analyticsTracker.hitStore.getHitCount() != 0L) {
                    analyticsTracker.dispatchHits();
                }
                analyticsTracker.updateSchedule();
                return;
            }
            case 1:
                // Scheduled work never runs on the main thread; hand it to the worker executor instead.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // The same task object is resubmitted, so it re-enters run on the worker
                    // thread and takes the else branch there.
                    MainLifecycle mainLifecycle = (MainLifecycle) ((CurrentUser) this.payload).appContext.mainLifecycle;
                    Diagnostics.checkNotNull(mainLifecycle);
                    ((WorkerExecutor) mainLifecycle.executor).submit(this);
                } else {
                    CurrentUser currentUser = (CurrentUser) this.payload;
                    // Reading and then zeroing scheduledAt consumes the schedule: a run that finds
                    // it already 0 does no work at all.
                    boolean wasScheduled = currentUser.scheduledAt != 0L;
                    currentUser.scheduledAt = 0L;
                    if (wasScheduled) {
                        // The inner kind picks the job: 0 submits a settings handler, 1 prunes
                        // stale hits, and any other value treats target as a ConfigTable and
                        // disconnects it if it is still connected.
                        switch (currentUser.kind) {
                            case 0: {
                                AnalyticsTracker tracker = (AnalyticsTracker) currentUser.target;
                                tracker.submit(new HitSettingsHandler(tracker), tracker.settings);
                                break;
                            }
                            case 1: {
                                AnalyticsTracker tracker = (AnalyticsTracker) currentUser.target;
                                try {
                                    tracker.hitStore.deleteStaleHits();
                                    tracker.updateSchedule();
                                } catch (SQLiteException e) {
                                    tracker.logWarnWithCause("Failed to delete stale hits", e);
                                }
                                // The pruning job reschedules itself 86400000 ms ahead, which is
                                // 24 hours, even when the delete threw.
                                CurrentUser staleHitsTask = tracker.staleHitsTask;
                                Object clock = ((AppContext) tracker.appContext).clock;
                                staleHitsTask.schedule(86400000L);
                                break;
                            }
                            default: {
                                MainLifecycle.checkWorkerThread();
                                ConfigTable configTable = (ConfigTable) currentUser.target;
                                if (!configTable.isConnected()) {
                                    break;
                                }
                                configTable.logVerbose("Inactivity, disconnecting from device AnalyticsService");
                                configTable.disconnect();
                                break;
                            }
                        }
                    }
                }
                return;
            case 2: {
                SlotSink slotSink = (SlotSink) this.payload;
                // Priority 10 places this thread below the default priority of 0, and it keeps
                // that priority for as long as the loop below runs.
                android.os.Process.setThreadPriority(10);
                // The loop has no exit, so this case never returns; each pass fetches, publishes,
                // wakes waiters, then sleeps.
                while (true) {
                    AdIdInfo info = null;
                    // Once enabled is false, fetching is skipped, info stays null, and the value
                    // already stored in slotSink.info is kept.
                    if (slotSink.enabled) {
                        DelegateHolder holder = slotSink.holder;
                        try {
                            // Every failure is logged and leaves info null; only
                            // GooglePlayServicesNotAvailableException also clears the delegate's
                            // enabled flag, which stops later fetches through that delegate.
                            info = AdIdClient.getInfo(((SlotSink) holder.delegate).context);
                        } catch (IllegalStateException e) {
                            AnalyticsUtil.warn("IllegalStateException getting Advertising Id Info", e);
                        } catch (GooglePlayServicesRepairableException e) {
                            AnalyticsUtil.warn("GooglePlayServicesRepairableException getting Advertising Id Info", e);
                        } catch (IOException e) {
                            AnalyticsUtil.warn("IOException getting Ad Id Info", e);
                        } catch (GooglePlayServicesNotAvailableException e) {
                            ((SlotSink) holder.delegate).enabled = false;
                            AnalyticsUtil.warn("GooglePlayServicesNotAvailableException getting Advertising Id Info", e);
                        } catch (Exception e) {
                            AnalyticsUtil.warn("Unknown exception. Could not get the Advertising Id Info.", e);
                        }
                    }
                    if (info != null) {
                        slotSink.info = info;
                        slotSink.lastUpdated = System.currentTimeMillis();
                        AnalyticsUtil.verbose("Obtained fresh AdvertisingId info from GmsCore.");
                    }
                    // Waiters on the slotSink monitor are woken after every pass, whether or not a
                    // fresh value arrived, so they must recheck info themselves.
                    synchronized (slotSink) {
                        slotSink.notifyAll();
                    }
                    try {
                        Object lock = slotSink.lock;
                        synchronized (lock) {
                            // Sleeps at most 900000 ms, which is 15 minutes; a notify on lock ends
                            // the wait early and forces an immediate refetch, and an interrupt is
                            // only logged, so interrupting does not stop the loop.
                            slotSink.lock.wait(900000L);
                        }
                    } catch (InterruptedException e) {
                        AnalyticsUtil.verbose("sleep interrupted in AdvertiserDataPoller thread; continuing");
                    }
                }
            }
            case 3: {
                DeferredAction deferredAction = (DeferredAction) this.payload;
                // The flag is cleared before perform so that the action can schedule itself again
                // from inside perform.
                deferredAction.scheduled = false;
                deferredAction.action.perform();
                return;
            }
            case 4: {
                // The payload is the kind 5 task that created this one, so the ConfigHolder sits
                // one level deeper, in that task's payload.
                ConfigHolder configHolder = (ConfigHolder) ((PendingTask) this.payload).payload;
                int state = configHolder.state;
                // Only states 1 and 2 are timed out; any other state leaves everything unchanged.
                // Setting state 4 before draining means a second timeout task run later finds
                // state 4 and does nothing.
                if (state == 1 || state == 2) {
                    configHolder.state = 4;
                    AnalyticsUtil.error("Container load timed out after 5000ms.");
                    // Queued tasks are handed to the executor one at a time, in the order remove
                    // returns them, until the queue is empty.
                    while (!configHolder.pendingTasks.isEmpty()) {
                        configHolder.executor.execute((Runnable) configHolder.pendingTasks.remove());
                    }
                }
                return;
            }
            // Wraps itself as a kind 4 task on the holder's executor, which is how kind 4 reaches
            // the ConfigHolder through this task's payload.
            case 5:
                ((ConfigHolder) this.payload).executor.execute(new PendingTask(this, 4));
                return;
            case 6: {
                AnalyticsUtil.info("App's UI deactivated. Dispatching hits.");
                TagServiceClient client = ((ConfigHolder) ((ContainerHolder) this.payload).owner).client;
                // Dispatch is tried only on a live connection, so a request made while
                // disconnected is dropped; a RemoteException is logged rather than thrown.
                if (client.isConnected()) {
                    try {
                        client.service.zze();
                    } catch (RemoteException e) {
                        AnalyticsUtil.warn("Error calling service to dispatch pending events", e);
                    }
                }
                return;
            }
            case 7: {
                HashMap containers = ((TagManagerService) this.payload).cache;
                // With no cached containers nothing is dispatched; otherwise each loader gets one
                // kind 0 LoaderTask on its own executor, so loaders behind different executors run
                // independently.
                if (containers.isEmpty()) {
                    AnalyticsUtil.debug("TagManagerBackend dispatch called without loaded container.");
                } else {
                    for (ContainerLoader loader : (Collection<ContainerLoader>) containers.values()) {
                        LoaderTask loaderTask = new LoaderTask(loader, 0);
                        loader.executor.execute(loaderTask);
                    }
                }
                return;
            }
        }
    }
}
