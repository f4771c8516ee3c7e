// Mode 1 (the About screen) of FilterPresenter: no file constructs it (its only builder, new FilterPresenter(..., 1),
// is in app/dispatch9/TransitionFactoryUnreachedCopies.java); these branches read members this version lacks
// (DelegateAdapter.provider, StreamCombiner.store and .entries, AppComponent2.storeProvider; nothing implements
// ValueStore). Kept verbatim, out of the build. Its onAction branch (EXIT) stays in FilterPresenter.
package app.presenters;

import app.about.AboutBinding;
import app.aboutscreen.AboutView;
import app.action.ActionEvent;
import app.core.OrderRecord;
import app.api.FilterCategory;
import platform.AppInfoProvider;
import app.checks.Checks;
import app.network3.DelegateAdapter;
import app.consumers.PresenterConsumer;
import app.di.AppComponent2;
import app.dialogs.DialogBuilder;
import app.dialogs.DialogResultHandler;
import app.dispatch9.TransitionHost;
import app.dispatch2.TaskDispatcher;
import x50.Disposable;
import app.errors.ErrorConsumer;
import app.event.BackAction;
import app.event.EnumObjectEvent15;
import app.event.EnumObjectEvent21;
import app.event.EnumObjectEvent31;
import app.event.PromoListAction;
import app.event.SelectionAction;
import app.filter.FilterBinding;
import observers.CallbackObserver;
import reactive.ActivityObservable;
import app.rx.RxSchedulers;
import app.orderstate.OrderScreen;
import app.settings.AboutSource;
import app.state.StateHolder;
import app.tasks.StreamCombiner;
import app.streams.TaggedCallback;
import app.route.RouteInfo;
import app.subjects.ValueStore;
import subjects.ValueSubject;
import app.reactive.DisposableBag;
import app.tasks.ComponentHolder;
import app.tasks.StreamStore;
import app.transition.TransitionType;
import app.ui.model.AboutCommand;
import app.ui.model.FilterCommand;
import app.ui.model.FilterOption;
import app.ui.model.FilterState;
import app.util.SubjectValues;
import app.screen2.ScreenView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the mode-1 branches of two presenter methods. bindDetails builds the About view and fills
 * data and items, and subscribeToEvents then reads those two fields to push the app name, the link
 * and the store updates.
 */
final class FilterPresenterUnreachedCopies {
    // From FilterPresenter.subscribeToEvents():
    void subscribeToEvents(int mode) {
        // Only mode 1 has a case, so any other mode does nothing, not even the super call.
        switch (mode) {
            case 1:
                // The base subscription work runs before this mode's own commands are emitted.
                super.subscribeToEvents();
                // Name and link are set before any subscription starts, so they are in place
                // before the first stream value arrives.
                String string = ((AppInfoProvider) ((DelegateAdapter) ((AboutSource) this.items).holder).provider).get().appName;
                emitIntentWithData(AboutCommand.SET_APP_NAME, string);
                // get() is called a second time here rather than reusing the first result.
                String str = ((AppInfoProvider) ((DelegateAdapter) ((AboutSource) this.items).holder).provider).get().appLink;
                emitIntentWithData(AboutCommand.SET_APP_LINK, str);
                // data must be the i_2 wrapper that bindDetails creates; its b field is read as a
                // StreamStore to reach the combiner.
                StreamCombiner streamCombiner = ((StreamStore) ((com.google.android.material.datepicker.i_2) this.data).b).combiner;
                // The store is asked to observe the values view of the combiner's entries map.
                ActivityObservable observable2 = ((ValueStore) streamCombiner.store).observe(((HashMap) streamCombiner.entries).values());
                // Each emitted value goes to PresenterConsumer kind 10 on this presenter, and
                // errors go to RxSchedulers.ERROR_HANDLER.
                PresenterConsumer consumer2 = new PresenterConsumer(this, 10);
                ErrorConsumer scheduler2 = RxSchedulers.ERROR_HANDLER;
                // Calling getClass() on a null observable throws NullPointerException before any
                // subscribe happens.
                observable2.getClass();
                CallbackObserver observer2 = new CallbackObserver(consumer2, scheduler2);
                observable2.subscribe(observer2);
                // The observer is added to subscriptions so that this subscription is held
                // together with the presenter's others.
                subscriptions.add(observer2);
                return;
        }
    }

    // From FilterPresenter.bindDetails(AppComponent2):
    void bindDetails(int mode, AppComponent2 appComponent2) {
        // Only mode 1 is handled. For that mode this must run before subscribeToEvents, since it
        // assigns the data and items fields that method casts and reads.
        switch (mode) {
            case 1:
                OrderRecord record = appComponent2.serviceComponent.getOrderRepository();
                Checks.require(record);
                AboutView selection = new AboutView(record, 2);
                RouteInfo routeInfo = selection.strings();
                AboutBinding binding = (AboutBinding) selection.binding;
                // The back icon is looked up under the key ARROW_LEFT, and its description comes
                // from the resources' backText().
                binding.navigationButton.setContent(selection.icons.get("ARROW_LEFT"));
                binding.navigationButton.setDescription(selection.resources.get().backText());
                binding.aboutText.setContent(routeInfo.aboutText());
                // The link tap callback captures both the view and its route strings.
                binding.linkButton.setOnTap(new TaggedCallback(22, selection, routeInfo));
                // The AboutView becomes the root presenter after its binding has been filled
                // above.
                this.rootPresenter = selection;
                // The store from storeProvider is wrapped with tag 23 in the i_2 that
                // subscribeToEvents later casts back from data.
                this.data = new com.google.android.material.datepicker.i_2((StreamStore) appComponent2.storeProvider.get(), 23);
                this.items = appComponent2.sessionBridge();
                return;
        }
    }
}
