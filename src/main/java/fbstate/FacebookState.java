package fbstate;

import android.content.Context;

import fblogging.FacebookLogger;

/**
 * Business-event logger of the app, made once per application; the events go through logger.
 */
public final class FacebookState {
    public final Object logger;

    public FacebookState(Context context) {
        this.logger = new FacebookLogger(context);
    }
}
