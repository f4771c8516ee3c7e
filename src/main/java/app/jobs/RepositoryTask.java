package app.jobs;

import java.util.List;

import app.settings.SettingsRecord;
import app.storage.KeyValueStore;
import functions.Action;

/**
 * A job on a repository, picked by kind. Kind 4 keeps the place-search results (list) in the
 * settings store under the search's key (record.key), one result's text a line. Kind 8 carries a
 * details request for a payment-method repository; its sync runs in the steps around it.
 */
public final class RepositoryTask implements Action {
    public final int kind;
    public final Object repository;
    public final Object record;
    public final Object list;

    public RepositoryTask(Object repository, Object record, Object list, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.record = record;
        this.list = list;
    }

    public RepositoryTask(int kind, Object repository, Object request) {
        this(repository, request, null, kind);
    }

    @Override
    public void run() {
        if (kind == 4) {
            SettingsRecord setting = (SettingsRecord) record;
            StringBuilder text = new StringBuilder();
            for (Object item : (List<?>) list) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(item);
            }
            ((KeyValueStore) repository).putString(setting.key, text.toString());
        }
    }
}
