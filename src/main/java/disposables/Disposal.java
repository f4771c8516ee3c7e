package disposables;
import x50.Disposable;

/** Stops a subscription or timer, if there is one. */
public final class Disposal {
    private Disposal() {
    }

    public static void dispose(io.reactivex.rxjava3.disposables.Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
