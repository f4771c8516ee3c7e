package device.detection;

import reactive.Single;

// A check that answers once, as a Single.
public interface SingleProvider<T> {
    Single<T> toSingle();
}
