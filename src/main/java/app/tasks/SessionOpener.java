/*
 * Bundles several unrelated callbacks in one class. The meaning of ctx and arg1 to arg3 is set by
 * whoever builds it, and kind picks a branch only in transform. accept stores a settings record
 * through a repository task. apply starts opening a camera capture session and creates a kind-7
 * instance whose completeOpener finishes that open. transform handles place drafts (0), a profile
 * sync chain (3) and deletion of a payment account (4). The other methods never check kind, so
 * each must be called only on an instance whose fields hold the types it casts to.
 */
package app.tasks;
import reactive.Observable;
import app.storage.KeyValueStore;

import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;


import app.tasks2.AcquireFailedException;
import app.tasks2.HeldSurface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import app.dispatch5.DispatchTask;
import app.api.ArrayHolder;
import app.api.DeleteAccountRequest;
import app.api.Handler2;
import app.api.PaymentAccount;

import bundles.BundleUtils;

import app.callbacks.PaymentAccountManager;

import app.camera.CameraSession;
import app.camera.SessionRegistry;
import app.camera.compat.CameraAccessError;
import app.camera.compat.CompatHandlerWrapper;
import app.camera.compat.DeviceCompat;
import app.camera.compat.DeviceCompatApi28;
import app.camera.params.SessionSetup;
import app.camera.tasks.SessionRunnable;

import app.misc.HitSettingsHandler;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import app.concurrent.OpenerResolver;
import app.crypto.impl.ValueEncoder;


import app.errors.ErrorMapper;
import app.errors.adapters.ErrorMapperCall;
import app.executors.InlineExecutor;
import app.futures.CompleterFutures;
import com.google.common.util.concurrent.ListenableFuture;
import app.futures.util.AsyncTransform;
import app.futures.FailedFuture;
import app.futures.util.FutureCallbackRunner;
import app.futures.util.FutureUtils;
import app.jobs.RepositoryTask;
import app.lazy.LazyRef;
import app.mappers.ResponseMapper;

import app.message.AccountData;
import app.message.Address2;
import app.message.Money;
import app.message.Point2;
import app.message.Waypoint;

import app.models.AccountMap;
import app.options.ProfileOptions;
import app.places.PlaceDraft;
import app.profile.ProfileSync;
import app.profile.ProfileSyncAction;
import app.profile.ProfileSyncStep;
import api.ProfileResponse;
import app.profile.model.ProfileUpdate;
import app.profile.settings.ProfileSettings;
import app.profile.steps.ProfileOptionsStep;
import app.profile.steps.ProfileUpdateStep;
import reactive.Single;
import reactive.Completable;
import app.reactive.deferred.MappedDeferred;
import functions.Callback;
import functions.Receiver;
import app.reactive.jobs.CompletedJob;
import app.reactive.jobs.DeferredJob;
import completables.ActionCompletable;
import app.services.PaymentService;
import app.services.PaymentService;
import app.settings.SettingsRecord;
import app.storage.KeyValueStore;
import app.store.PlaceStore;
import app.reactive.DisposableBag;
import app.sync.RepositoryContext;
import app.tags.PlaceTags;
import app.text.Texts;

import util.ResultUtils;

import app.util3.CollectionUtils;

public final class SessionOpener implements Callback, Receiver, OpenerResolver, AsyncTransform {

    /**
     * Only transform reads kind; any value other than 0, 3 and 4 makes it throw.
     */
    public final int kind;
    public final Object ctx;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public SessionOpener(Object ctx, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.ctx = ctx;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void accept(Object o) {
        // Expects ctx to be a RepositoryContext, arg1 the key, arg2 a Point2 and arg3 a Float; the
        // received list is stored along with a new SettingsRecord.
        RepositoryContext context = (RepositoryContext) ctx;
        String key = (String) arg1;
        Point2 point = (Point2) arg2;
        Float value = (Float) arg3;
        List list = (List) o;
        DisposableBag retryPolicy = context.retryPolicy;
        KeyValueStore repository = context.settingsRepository;
        SettingsRecord record = new SettingsRecord(key, point, value);
        RepositoryTask task = new RepositoryTask(repository, record, list, 4);
        // Starts the write at once and hands its disposable to context.retryPolicy.
        retryPolicy.add(com.bumptech.glide.d_2.n(new ActionCompletable(task, 2)).start());
    }

    @Override
    public ListenableFuture apply(Object o) {
        // Here ctx is the CameraSession, arg1 the CameraDevice, arg2 the SessionSetup and arg3 the
        // surfaces to hold while the session is open.
        CameraSession session = (CameraSession) ctx;
        CameraDevice device = (CameraDevice) arg1;
        SessionSetup setup = (SessionSetup) arg2;
        List surfaces = (List) arg3;

        // When the session's quirks flag is enabled, every session returned by the registry is
        // force-closed before this one opens.
        if (session.quirks.enabled) {
            for (CameraSession other : (ArrayList<CameraSession>) session.registry.getSessions()) {
                other.forceClose();
            }
        }

        session.log("start openCaptureSession");
        FailedFuture failed;
        // The disabled check and the registration happen under session.lock, and registry.lock is
        // taken inside it, so on this path the lock order is session first, then registry.
        synchronized (session.lock) {
            if (!session.disabled) {
                SessionRegistry registry = session.registry;
                synchronized (registry.lock) {
                    ((LinkedHashSet) registry.creatingSessions).add(session);
                }
                Handler handler = session.handler;
                HitSettingsHandler hitsettingshandler = new HitSettingsHandler(0);

                // From API level 28 the device is wrapped by DeviceCompatApi28 with no handler,
                // and a null device throws NullPointerException. Older levels use DeviceCompat
                // with the session's handler wrapped in CompatHandlerWrapper.
                if (Build.VERSION.SDK_INT >= 28) {
                    hitsettingshandler.target = new DeviceCompatApi28(Objects.requireNonNull(device), null);
                } else {
                    hitsettingshandler.target = new DeviceCompat(device, new CompatHandlerWrapper(handler));
                }

                // CompleterFutures receives a new kind-7 instance, whose completeOpener takes the
                // Completer for this future. The arguments are reordered: surfaces go to arg1, the
                // compat handler to arg2 and the setup to arg3.
                ListenableFuture openTask = CompleterFutures.create(new SessionOpener(session, surfaces, hitsettingshandler, setup, 7));
                session.openFuture = openTask;
                SessionRunnable onDone = new SessionRunnable(session, 29);
                InlineExecutor executor = BundleUtils.directExecutor();
                openTask.addListener(new FutureCallbackRunner(0, openTask, onDone), executor);
                return FutureUtils.wrap(session.openFuture);
            }
            // A disabled opener gets no registration and no device call. The caller receives a
            // future already failed with CancellationException, returned after the lock is
            // released.
            CancellationException error = new CancellationException("Opener is disabled");
            failed = new FailedFuture(error, 1);
        }
        return failed;
    }

    @Override
    public Object completeOpener(Completer completionCallback) throws AcquireFailedException, CameraAccessError {
        // As set up by apply, ctx is the session, arg1 the surfaces to hold, arg2 the handler
        // holding the compat device and arg3 the SessionSetup.
        CameraSession session = (CameraSession) this.ctx;
        List fallbackHistorySize = (List) this.arg1;
        HitSettingsHandler hitHandlerTypeHandler = (HitSettingsHandler) this.arg2;
        SessionSetup hitHandlerTypeHandler2 = (SessionSetup) this.arg3;

        synchronized (session.lock) {
            // The nested blocks take session.lock again, which Java monitors allow because they
            // are reentrant; the whole method runs under that one lock.
            synchronized (session.lock) {
                // Surfaces held from an earlier open are released first and the field is cleared.
                // A failure below therefore leaves heldSurfaces null rather than pointing at
                // released surfaces.
                if (session.heldSurfaces != null) {
                    Iterator<HeldSurface> it = session.heldSurfaces.iterator();

                    while (it.hasNext()) {
                        HeldSurface surface = it.next();
                        surface.release();
                    }

                    session.heldSurfaces = null;
                }
            }

            synchronized (session.lock) {
                // An empty list needs no acquire calls and is stored as is.
                if (fallbackHistorySize.isEmpty()) {
                    session.heldSurfaces = fallbackHistorySize;
                } else {
                    int i = 0;
                    HeldSurface surface;
                    try {
                        for (i = 0; i < fallbackHistorySize.size(); ++i) {
                            surface = (HeldSurface) fallbackHistorySize.get(i);
                            surface.acquire();
                        }
                    } catch (AcquireFailedException error) {
                        // Release the surfaces acquired so far before rethrowing
                        for (i -= 1; i >= 0; --i) {
                            surface = (HeldSurface) fallbackHistorySize.get(i);
                            surface.release();
                        }

                        throw error;
                    }

                    session.heldSurfaces = fallbackHistorySize;
                }
            }

            // The condition passed is that no completer is stored yet. Only after this check is
            // the new completer saved and the device asked to create the capture session.
            ResultUtils.checkState("The openCaptureSessionCompleter can only set once!", session.openCompleter == null);
            session.openCompleter = completionCallback;

            ((DeviceCompat) hitHandlerTypeHandler.target).createCaptureSession(hitHandlerTypeHandler2);
            return "openCaptureSession[session=" + session + "]";
        }
    }

    /**
     * Builds the kind-4 instance for payment account deletion. accountName goes to arg1 and target
     * to arg2, the reverse of the parameter order.
     */
    public SessionOpener(PaymentAccountManager client, Address2 target, String accountName, String lang) {
        this.kind = 4;
        this.ctx = client;
        this.arg2 = target;
        this.arg1 = accountName;
        this.arg3 = lang;
    }

    /**
     * Only kinds 0, 3 and 4 are handled. Each builds a Completable or Observable from the input,
     * and no branch calls start.
     */
    public Object transform(Object o) {
        switch (kind) {
            case 0:
            {
                PlaceCatalog catalog = (PlaceCatalog) ctx;
                String title = (String) arg1;
                Waypoint target = (Waypoint) arg2;
                PlaceTags tags = (PlaceTags) arg3;
                PlaceDraft draft = (PlaceDraft) o;
                // The draft is changed in place before it is saved, so the caller's PlaceDraft
                // object carries the new title, target and tags.
                draft.title = title;
                draft.target = target;
                draft.tags = tags;
                PlaceStore store = catalog.store;
                DispatchTask action = new DispatchTask(12, store, draft);
                return com.bumptech.glide.d_2.n(new ActionCompletable(action, 2));
            }
            case 3:
            {
                ProfileSync sync = (ProfileSync) ctx;
                ProfileResponse profile = (ProfileResponse) arg1;
                ProfileOptions options = (ProfileOptions) arg2;
                ProfileSettings settings = (ProfileSettings) arg3;
                ProfileUpdate update = (ProfileUpdate) o;

                // Starting from an already completed job, each step is chained with then after the
                // previous one. The order is: load the profile, apply the update, sync steps 0 and
                // 1, apply the options, sync step 2, the settings step, then actions 1 and 0.
                Completable start = com.bumptech.glide.d_2.n(CompletedJob.INSTANCE);
                DispatchTask loadTask = new DispatchTask(22, sync, profile);
                Completable afterLoad = start.then(com.bumptech.glide.d_2.n(new ActionCompletable(loadTask, 2)));
                ProfileUpdateStep updateStep = new ProfileUpdateStep(profile, update, 1);
                Completable afterUpdate = afterLoad.then(com.bumptech.glide.d_2.n(new ActionCompletable(updateStep, 2)));
                ProfileSyncStep firstStep = new ProfileSyncStep(sync, update, profile, 0);
                Completable afterFirstStep = afterUpdate.then(com.bumptech.glide.d_2.n(new DeferredJob(firstStep, 0)));
                ProfileSyncStep secondStep = new ProfileSyncStep(sync, update, profile, 1);
                Completable afterSecondStep = afterFirstStep.then(com.bumptech.glide.d_2.n(new DeferredJob(secondStep, 0)));
                ProfileOptionsStep optionsStep = new ProfileOptionsStep(profile, options, 1);
                Completable afterOptions = afterSecondStep.then(com.bumptech.glide.d_2.n(new ActionCompletable(optionsStep, 2)));
                ProfileSyncStep thirdStep = new ProfileSyncStep(sync, update, profile, 2);
                Completable afterThirdStep = afterOptions.then(com.bumptech.glide.d_2.n(new DeferredJob(thirdStep, 0)));
                SyncStep settingsStep = new SyncStep(sync, settings, profile, 8);
                Completable afterSettings = afterThirdStep.then(com.bumptech.glide.d_2.n(new DeferredJob(settingsStep, 0)));
                ProfileSyncAction secondAction = new ProfileSyncAction(sync, profile, 1);
                Completable afterSecondAction = afterSettings.then(com.bumptech.glide.d_2.n(new DeferredJob(secondAction, 0)));
                ProfileSyncAction firstAction = new ProfileSyncAction(sync, profile, 0);
                return afterSecondAction.then(com.bumptech.glide.d_2.n(new DeferredJob(firstAction, 0)));
            }
            case 4:
            {
                PaymentAccountManager manager = (PaymentAccountManager) ctx;
                Address2 target = (Address2) arg2;
                String accountName = (String) arg1;
                String lang = (String) arg3;
                ArrayHolder result = (ArrayHolder) o;
                Observable outcome;
                // Compares by identity with ArrayHolder.OK. Any other result, including null,
                // becomes an error Observable whose message names that result.
                if (result == ArrayHolder.OK) {
                    // Looks up the stored account for target. Its token is used both for the
                    // request signature and to encode the account name and language.
                    String token = ((PaymentAccount) ((AccountMap) manager.accountMap).accounts.get(target)).token;
                    ValueEncoder encoder = (ValueEncoder) manager.keyStore;
                    String signature = encoder.encode(encoder.currentKey(), token);
                    LazyRef serviceHolder = (LazyRef) manager.serviceHolder;
                    String encodedName = manager.encodeField(accountName, token);
                    String encodedLang = manager.encodeField(lang, token);
                    PaymentService service = (PaymentService) serviceHolder.value;
                    DeleteAccountRequest request = new DeleteAccountRequest(target);
                    request.signature = signature;
                    AccountData data = new AccountData();
                    data.accountName = encodedName;
                    data.language = encodedLang;
                    try {
                        // A serialization failure is returned as an error Observable rather than
                        // thrown, like the non-OK branch.
                        request.payload = CollectionUtils.serialize(data);
                    } catch (IOException error) {
                        return Observable.error(error);
                    }
                    Observable response = service.client.api.send(request);
                    ResponseMapper responseMapper = new ResponseMapper(26);
                    // The raw response is first mapped by ResponseMapper 26 and then passed
                    // through the service's ErrorMapper.
                    Observable mapped = com.bumptech.glide.d_2.q(new MappedDeferred(response, responseMapper, 1));
                    ErrorMapper errorMapper = service.errorMapper;
                    ErrorMapperCall errorCall = new ErrorMapperCall(errorMapper, 9);
                    outcome = com.bumptech.glide.d_2.q(new MappedDeferred(mapped, errorCall, 1));
                } else {
                    String text = Texts.join("Can't delete previous payment account with ", String.valueOf(result),
                            " result");
                    outcome = Observable.error(new Throwable(text));
                }
                return outcome;
            }
            default:
                // Kind 7 instances, which apply builds for completeOpener, also land here if
                // transform is called on them.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
