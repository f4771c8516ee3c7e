package app.network3;

import android.os.Handler;

// The image loader's dispatcher: handlers post their messages (such as downloaded byte counts)
// to its thread through handler.
public class RequestDispatcher {
    public final Handler handler;

    public RequestDispatcher(Handler handler) {
        this.handler = handler;
    }
}
