// Stand-in for the Play Core library's dialog wrapper activity, which is not served here: Play
// dialogs (such as the in-app review) are not available, so it reports back at once through the
// "result_receiver" extra, if any, and closes with RESULT_CANCELED.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

/** Shows a Play dialog on behalf of the app. */
public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            receiver.send(RESULT_CANCELED, null);
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
