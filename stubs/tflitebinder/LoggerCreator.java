// Stand-in for the binder interface of Google Play services' TFLite logger creator, which is not
// served here: the interface the logger binder's local object would implement; nothing implements it.
package tflitebinder;

import android.os.IInterface;

public interface LoggerCreator extends IInterface {
}
