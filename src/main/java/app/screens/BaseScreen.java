/*
 * Drives a screen that shows documents and lets the user pick, fetch and edit their images and
 * codes, on top of ActivityBaseController. The constructor builds a BaseHost from the child
 * controller, holder and navigator, and the later item loads and code requests go through it.
 * subscribeToEvents merges the document stream with the change store's updates and passes each
 * combined value to a callback on this screen. onEvent dispatches user actions by ActionType
 * ordinal. The image and code actions read selectedId and selectedCode, which only the pick
 * actions (ordinals 1 and 2) set, so a pick must come first.
 */
package app.screens;

import com.google.android.gms.internal.measurement.b4_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Objects;

import app.api.CompanyDocument;
import app.account.sync.DispatchAdapter;
import app.account.sync.SharedPrefs;
import app.action.CombineFunction;
import app.action.ScreenFactory;
import app.action.TaskRunnable;
import app.storage.ChangeWriter;
import app.action.ActionEvent;
import action.ActionPayload;
import app.streams.TaggedCallback;
import app.change.ChangeInfo;
import app.controller.ActivityBaseController;
import app.controller.ImageSource;
import app.core3.MultiplexedCallback;
import app.data.DocumentWrapper;
import app.dispatch5.PermissionType;
import app.documents.DocumentSource;
import app.flow.ResultHandler;
import app.callbacks.BaseHost;
import app.intents.ActionType;
import app.intents.ScreenActionEvent;
import app.ui.model.StringPair;
import util.keys.StringKey;
import app.phone.SaveCommand;
import navigation.ObservableFactory;
import app.state.FacebookState;
import app.sync.SyncManager;
import app.tasks.ComponentHolder;
import app.ui.BaseViewPresenter;
import app.util3.CollectionUtils;

public abstract class BaseScreen extends ActivityBaseController {

    /**
     * Issues this screen's requests: its second component is cast to ObservableFactory for item
     * loads, and request() serves the key and value requests of ordinals 5 and 16.
     */
    public final BaseHost cache;
    public BaseViewPresenter phoneStore;
    public FacebookState presenter;
    /**
     * Set by ordinals 1 and 2 from the pair's first value; ordinals 6 and 7 look the document up
     * by it.
     */
    public String selectedId;
    /**
     * Set only by ordinal 2 from the pair's second value; ordinal 5 builds its key from it.
     */
    public String selectedCode;

    public BaseScreen(ComponentHolder holder) {
        super(holder);
        cache = new BaseHost(childController, holder, host.navigator);
        argumentFactory = new CombineFunction(23);
        // Runs after cache and argumentFactory are assigned, so an override of setupViews can
        // already use both.
        setupViews();
    }

    @Override
    public void subscribeToEvents() {
        super.subscribeToEvents();
        final BaseViewPresenter phoneStore = this.phoneStore;
        final w50.l documents = ((DocumentSource) phoneStore.maybeAdapter).observe();
        final ChangeInfo changes = ((SyncManager) phoneStore.data).store;
        // The combiner TaggedCallback(phoneStore, 24) joins the document stream with the change
        // store's updates, which B receives together with the store's entries map, so both sources
        // feed one stream.
        final w50.l combined = w50.l.e(documents, ((app.streams.Stream2) changes.updates).B((LinkedHashMap) changes.entries), new TaggedCallback(phoneStore, 24));
        final TaggedCallback onDocuments = new TaggedCallback(this, 13);
        final app.errors.ErrorConsumer onError = b60.f_2.e;
        combined.getClass();
        final observers.CallbackObserver observer = new observers.CallbackObserver(onDocuments, onError);
        combined.c(observer);
        final x50.Disposable[] disposables = {observer};
        // Adding the observer to subscriptions ties this stream's lifetime to the controller's
        // other subscriptions.
        subscriptions.c(disposables);
    }

    public void showDocuments(Collection collection) {
        emitIntentWithData(SaveCommand.SHOW_DOCUMENTS, collection);
    }

    @Override
    public void onEvent(ActionEvent event) {
        final functions.Action onComplete = b60.f_2.c;
        final app.errors.ErrorConsumer onError = b60.f_2.e;
        final ActionPayload actionEvent = (ScreenActionEvent) event;
        ActionType type = (ActionType) actionEvent.kind;
        Object payload = actionEvent.payload;
        // Ordinals 11 to 15, and any above 16, fall to the default and do nothing.
        switch (type.ordinal()) {
            case 0: {
                finish2();
                break;
            }
            case 1: {
                final StringPair pair = (StringPair) payload;
                this.selectedId = pair.first;
                this.emitIntent(SaveCommand.SHOW_OBTAIN_IMAGE_OPTIONS);
                break;
            }
            case 2: {
                final StringPair pair = (StringPair) payload;
                this.selectedId = pair.first;
                this.selectedCode = pair.second;
                this.emitIntentWithData(SaveCommand.SHOW_EDIT_IMAGE_OPTIONS, true);
                break;
            }
            case 3: {
                final ImageSource source = (ImageSource) payload;
                // Source ordinal 0 asks for CAMERA; every other ordinal asks for GALLERY.
                final PermissionType permission = source.ordinal() != 0 ? PermissionType.GALLERY : PermissionType.CAMERA;
                // The second argument runs PermissionAction kind 0, which emits OBTAIN_IMAGE; the
                // fourth runs kind 1, which emits SHOW_PERMISSION_DECLINED; the third is null.
                this.host.getPreferences().requestPermission(permission, new PermissionAction(this, source, 0), null, new PermissionAction(this, source, 1));
                break;
            }
            case 4: {
                this.host.navigator.proceed();
                break;
            }
            case 5: {
                // Reads the code stored by the last ordinal 2 event; with no such event it is
                // still null.
                String code = b4_2.o(this.selectedCode);
                StringKey key = StringKey.create(code);
                final BaseHost cache = this.cache;
                cache.getClass();
                // The disposable that k() returns joins subscriptions, so this request is managed
                // with the screen's other streams.
                subscriptions.c(cache.request(this, new ScreenFactory(4, cache, key), new ResultHandler(cache, 17)).k());
                break;
            }
            case 6: {
                final app.media.ImageSource request = (app.media.ImageSource) payload;
                final BaseViewPresenter phoneStore2 = this.phoneStore;
                final String selectedId = this.selectedId;
                final DocumentSource extra = (DocumentSource) phoneStore2.maybeAdapter;
                final CompanyDocument document = extra.find(selectedId);
                // The image is fetched first only for a document that exists, is not locked, is
                // enabled and has syncTime 0; every other case, a missing document included, goes
                // to loadImageData below.
                if (document != null && !document.locked && document.enabled && document.syncTime == 0L) {
                    final SyncManager model = (SyncManager) phoneStore2.data;
                    final ChangeInfo store = model.store;
                    final DocumentWrapper d = (DocumentWrapper) ((LinkedHashMap) store.entries).get(selectedId);
                    // A stored wrapper that carries a timestamp also sends the request to
                    // loadImageData.
                    if (d == null || d.timestamp == null) {
                        // No local change yet, so the image is requested first
                        final SharedPrefs itemInfo = this.phoneStore.buildItemInfo(this.selectedId);
                        final BaseHost cache2 = this.cache;
                        cache2.getClass();
                        final w50.g_2 loaded = ((ObservableFactory) cache2.second).create(this, new ScreenFactory(3, cache2, itemInfo), new ResultHandler(cache2, 3));
                        final DispatchAdapter mapper = new DispatchAdapter(15);
                        loaded.getClass();
                        final w50.g_2 flattened = com.bumptech.glide.d_2.o(new d60.b_2(loaded, mapper, 0));
                        Objects.requireNonNull(request);
                        // The request is passed to TaskRunnable kind 16 before MultiplexedCallback
                        // kind 23 receives it with this screen; the break leaves the switch, so
                        // loadImageData is skipped.
                        subscriptions.c(flattened.d(new TaskRunnable(request, 16)).o(new MultiplexedCallback(23, this, request), onError, onComplete));
                        break;
                    }
                }
                this.phoneStore.loadImageData(this.selectedId, request);
                break;
            }
            case 7: {
                final BaseViewPresenter phoneStore3 = this.phoneStore;
                final String selectedId2 = this.selectedId;
                final DocumentSource extra2 = (DocumentSource) phoneStore3.maybeAdapter;
                final CompanyDocument document2 = extra2.find(selectedId2);
                // An unknown id does nothing; otherwise the document is saved with a null second
                // argument.
                if (document2 == null) {
                    break;
                }
                ((SyncManager) phoneStore3.data).saveHandle(document2, null);
                break;
            }
            case 8: {
                final StringPair pair2 = (StringPair) payload;
                final BaseViewPresenter phoneStore4 = this.phoneStore;
                final String s = pair2.first;
                final String selectedCode2 = pair2.second;
                final DocumentSource extra3 = (DocumentSource) phoneStore4.maybeAdapter;
                final CompanyDocument document3 = extra3.find(s);
                if (document3 == null) {
                    break;
                }
                // The wrapper starts from the document's snapshot and records the new code as
                // pattern, marked selected and not wrong.
                final DocumentWrapper wrapper = new DocumentWrapper(document3.snapshot());
                wrapper.pattern = selectedCode2;
                wrapper.selected = true;
                wrapper.wrongValue = false;
                final SyncManager model2 = (SyncManager) phoneStore4.data;
                final app.reactive.DisposableBag compositeDisposable = model2.compositeDisposable;
                final ChangeInfo store2 = model2.store;
                store2.getClass();
                final ChangeWriter action = new ChangeWriter(store2, wrapper, 1);
                // This write is added to the SyncManager's own disposable bag, not to this
                // screen's subscriptions, so its lifetime follows that bag.
                compositeDisposable.add(com.bumptech.glide.d_2.n(new completables.ActionCompletable(action, 2)).k());
                break;
            }
            case 9: {
                // Passes false here, while onFinishInternal passes true.
                this.phoneStore.reloadAll(false);
                break;
            }
            case 10: {
                String id = (String) payload;
                SharedPrefs itemInfo2 = this.phoneStore.buildItemInfo(id);
                BaseHost cache3 = this.cache;
                cache3.getClass();
                // Same load chain as ordinal 6, but for the id in the payload, with no selectedId
                // or document checks; the result goes to MultiplexedCallback kind 22 with that id.
                w50.g_2 loaded2 = ((ObservableFactory) cache3.second).create(this, new ScreenFactory(3, cache3, itemInfo2), new ResultHandler(cache3, 3));
                DispatchAdapter mapper2 = new DispatchAdapter(15);
                loaded2.getClass();
                w50.g_2 flattened2 = com.bumptech.glide.d_2.o(new d60.b_2(loaded2, mapper2, 0));
                a60.d_2 disposables = subscriptions;
                disposables.c(flattened2.o(new MultiplexedCallback(22, this, id), onError, onComplete));
                break;
            }
            case 16: {
                String value = (String) this.presenter.state;
                // A value that CollectionUtils.isValid rejects skips the request.
                if (!CollectionUtils.isValid(value)) {
                    break;
                }
                BaseHost cache4 = this.cache;
                cache4.getClass();
                a60.d_2 disposables2 = subscriptions;
                disposables2.c(cache4.request(this, new ScreenFactory(9, cache4, value), new ResultHandler(cache4, 24)).k());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onFinishInternal() {
        super.onFinishInternal();
        // Runs after the base finish handling and passes true to reloadAll.
        phoneStore.reloadAll(true);
    }

}
