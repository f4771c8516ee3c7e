/*
 * A Runnable for the main screen presenter. Kind 0 starts an observation of the presenter's
 * navigator, using a SimpleScreenSupplier and a ScreenHolder built over that host. It adds the
 * resulting task to the presenter's disposables. Any other kind does nothing when run.
 */
package app.orderstate;

import app.callbacks.BaseHost;

import operators.ObservableSource;

import app.presenters.DeliveryEventHandler;
import app.presenters.MainScreenPresenter;

import reactive.ActivityObservable;

import suppliers.ScreenHolder;
import app.ui.suppliers.SimpleScreenSupplier;

import x50.Disposable;

public final class ContentLoader implements Runnable {
    public final int kind;
    public final MainScreenPresenter owner;

    public ContentLoader(MainScreenPresenter presenter, int i) {
        this.kind = i;
        this.owner = presenter;
    }

    @Override
    public final void run() {
        int i = kind;
        MainScreenPresenter presenter = owner;
        switch (i) {
            case 0:
                BaseHost host = presenter.navigator;
                host.getClass();
                // getClass() above throws NullPointerException if the presenter has no navigator,
                // before observe is reached.
                Disposable task = host.observe(presenter, new SimpleScreenSupplier(host, 0), new ScreenHolder(host, 4)).toTask();
                Disposable[] tasks = {task};
                presenter.disposables.addAll(tasks);
                return;
        }
    }
}
