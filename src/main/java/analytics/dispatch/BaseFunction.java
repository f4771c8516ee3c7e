package analytics.dispatch;

import app.holder4.MultiHolder;

/** A runtime function: resolving it calls it with the arguments. */
public abstract class BaseFunction implements ResultResolver {

    public abstract Symbol call(MultiHolder holder, Symbol... arguments);

    @Override
    public final Symbol resolve(MultiHolder holder, Symbol... arguments) {
        return call(holder, arguments);
    }
}
