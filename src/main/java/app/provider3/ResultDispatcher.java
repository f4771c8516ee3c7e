/*
 * Routes an ApiDisposeObject to the Consumer registered for its type and reports whether a
 * consumer ran. The constructor registers exactly one type and consumer pair, so apply reports a
 * match only for that type.
 */
package app.provider3;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;

import app.api.ApiDisposeObject;
import app.api.ObjectType;

public final class ResultDispatcher implements Function
{
    public final HashMap handlers;

    @Override
    public final Object apply(final Object o) {
        final ApiDisposeObject apiDisposeObject = (ApiDisposeObject)o;
        Consumer consumer;
        if ((consumer = (Consumer)this.handlers.get(apiDisposeObject.type)) != null) {
            consumer.accept(apiDisposeObject);
            return Boolean.TRUE;
        }

        // false is autoboxed to Boolean.FALSE, so callers get a Boolean on both paths.
        return false;
    }
    
    public ResultDispatcher(final ObjectType objectType, final Consumer consumer) {
        this.handlers = new HashMap();
        this.handlers.put(objectType, consumer);
    }
}
