package app.places;

import rxdispose.ResourceHandle;

/** Observer of a source that ends with one value, with nothing, or with an error. */
public interface ResultObserver {
    void subscribe(ResourceHandle handle);

    void onSuccess(Object value);

    void onError(Throwable error);

    void onComplete();
}
