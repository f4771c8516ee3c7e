// Kind branches of ValueMapperFunction that no code constructs; kept verbatim, out of the build
// (kind 1 calls ActivityObservable.of(...).using(owner), which this version's Observable lacks).
package app.threeds2;

import reactive.ActivityObservable;
import app.reactive.MapObservable;
import app.rx.ActionSource;
import app.work.WorkFunction;
import app.work.WorkRequest;

final class ValueMapperFunctionUnreachedCopies {
    Object target;

    Object apply(int kind, Object o) {
        switch (kind) {
            case 1: {
                final ActionSource source = (ActionSource)this.target;
                final ActivityObservable observable = ActivityObservable.of(source).using(source.owner);
                return com.bumptech.glide.d_2.n(new MapObservable(observable, new WorkFunction((WorkRequest)o, 0)));
            }
        }
        return null;
    }
}
