package database;

import android.content.Context;

/**
 * How a database's open helper is to be made: the context, the database file name (null for an
 * in-memory database), the open callback, whether the file goes in the no-backup directory, the
 * helper's flag and whether write-ahead logging is on.
 */
public final class OpenHelperSpec {
    public final Context context;
    public final String name;
    public final Object callback;
    public final boolean useNoBackupDirectory;
    public final boolean helperFlag;
    public boolean writeAheadLogging;

    public OpenHelperSpec(Context context, String name, Object callback, boolean useNoBackupDirectory, boolean helperFlag) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.helperFlag = helperFlag;
    }
}
