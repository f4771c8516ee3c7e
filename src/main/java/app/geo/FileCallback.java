/*
 * Callback interface that receives a single File through onFile.
 */
package app.geo;

import java.io.File;

public interface FileCallback {
    void onFile(File file);
}
