package modeling;

import java.io.File;

import app.sdk.AppContext;

/** Where the on-device models and their rule files are kept: a folder in the app's files. */
public final class ModelFiles {
    private ModelFiles() {
    }

    /** The models folder, made if missing; null when it cannot be made. */
    public static File directory() {
        File dir = new File(AppContext.get().getFilesDir(), "ml_models");
        if (dir.exists() || dir.mkdirs()) {
            return dir;
        }
        return null;
    }
}
