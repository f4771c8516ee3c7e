package results;

import android.os.Bundle;

/**
 * Gets the result code and data that a service or receiver sends back.
 */
public interface ResultListener {
    void onResult(int code, Bundle data);
}
