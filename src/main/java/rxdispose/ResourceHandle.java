package rxdispose;

import io.reactivex.rxjava3.disposables.Disposable;

/** The handle an observer gets on subscribing, which stops the source. */
public interface ResourceHandle extends Disposable {
}
