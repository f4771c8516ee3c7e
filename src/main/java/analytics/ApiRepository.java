package analytics;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * The payment API's request maker: the app context, the source of the publishable key (asked for
 * on each request) and the dispatcher its analytics requests go through.
 */
public final class ApiRepository {
    public final Context context;
    public final Function0<?> publishableKey;
    public final RequestDispatcher requestDispatcher;

    public ApiRepository(Context context, Function0<?> publishableKey, RequestDispatcher requestDispatcher) {
        this.context = context.getApplicationContext();
        this.publishableKey = publishableKey;
        this.requestDispatcher = requestDispatcher;
    }
}
