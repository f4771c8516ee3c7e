package app.dispatch5;

import java.util.function.Consumer;

import app.protocol.ProtocolMessage;
import app.storage.KeyValueStore;
import app.util3.CollectionUtils;

/**
 * Told when sending an event to the server failed: the event is added to the archive in the
 * preferences, where EventArchive replays it at the next start. The archive holds the encoded
 * events joined by ":::".
 */
public final class ArchiveAction implements Consumer<Throwable> {
    static final String ARCHIVE_KEY = "api_server_events_archive";
    static final String SEPARATOR = ":::";

    public final int kind;
    public final EventArchive archive;
    public final ProtocolMessage event;

    public ArchiveAction(int kind, EventArchive archive, ProtocolMessage event) {
        this.kind = kind;
        this.archive = archive;
        this.event = event;
    }

    @Override
    public void accept(Throwable error) {
        KeyValueStore preferences = archive.preferences;
        if (preferences == null || event == null) return;
        try {
            String encoded = CollectionUtils.serializeMessage(event);
            synchronized (preferences) {
                String stored = preferences.getString(ARCHIVE_KEY);
                preferences.putString(ARCHIVE_KEY,
                        CollectionUtils.hasText(stored) ? stored + SEPARATOR + encoded : encoded);
            }
        } catch (Exception ignored) {
            // An event that cannot be encoded is dropped.
        }
    }
}
