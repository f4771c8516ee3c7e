// Kind 1 of ContentLoader (the default branch of run): built only by OrderEventHandler's accept case 1, and no file
// constructs OrderEventHandler with kind 1 (only 3 and 4, in app/tasks4/DispatchTask.kt); it reads a
// MainScreenPresenter "balanceSource" that MainScreenPresenter lacks. Kept verbatim, out of the build.
package app.orderstate;

import app.callbacks.BaseHost;
import operators.ObservableSource;
import app.presenters.DeliveryEventHandler;
import app.presenters.MainScreenPresenter;
import reactive.ActivityObservable;
import suppliers.ScreenHolder;
import app.ui.suppliers.SimpleScreenSupplier;
import x50.Disposable;

final class ContentLoaderUnreachedCopies {
    void run(MainScreenPresenter presenter, int i) {
        switch (i) {
            default:
                ActivityObservable observable = presenter.balanceSource.source.getSource().toObservable()
                        .flatMap(new DeliveryEventHandler(presenter, 25), Integer.MAX_VALUE);
                DeliveryEventHandler handler = new DeliveryEventHandler(presenter, 26);
                observable.getClass();
                Disposable task2 = com.bumptech.glide.d_2.n(new ObservableSource(observable, handler)).toTask();
                Disposable[] tasks2 = {task2};
                presenter.disposables.addAll(tasks2);
                return;
        }
    }
}
