package rxutil;

/** Stops a subscription, if there is one. */
public final class Disposables {
    private Disposables() {
    }

    public static void dispose(Object subscription) {
        if (subscription instanceof io.reactivex.rxjava3.disposables.Disposable) {
            ((io.reactivex.rxjava3.disposables.Disposable) subscription).dispose();
        }
    }
}
