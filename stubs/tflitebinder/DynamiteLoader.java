// Stand-in for the binder interface of Google Play services' TFLite dynamite loader, which is not
// served here: the interface the loader binder's local object would implement; nothing implements it.
package tflitebinder;

import android.os.IInterface;

public interface DynamiteLoader extends IInterface {
}
