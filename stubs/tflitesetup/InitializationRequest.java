// Stand-in for the TensorFlow Lite in Google Play services initialization options, which are not
// served here: it holds the context and the option kind it is given. Play services never loads the
// TFLite module in this build.
package tflitesetup;

import android.content.Context;

public final class InitializationRequest {
    public final Context context;
    /** Which runtime option was asked for (0: none). */
    public final int optionKind;

    public InitializationRequest(Context context, int optionKind) {
        this.context = context;
        this.optionKind = optionKind;
    }
}
