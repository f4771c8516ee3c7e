/*
 * Turns a cursor over dropped-event rows into one ClientMetricsReport. Each row's source, reason
 * code and count become a DroppedEvents appended to that source's list in dropsBySource. Each
 * source's list is then wrapped into a SourceDrops and added to the builder's second slot. The
 * first slot gets the window from the last upload to now, the third the storage metrics, and the
 * report is built from the first to fourth slots.
 */
package cursors;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import metrics.ClientMetricsReport;
import metrics.DropReason;
import metrics.DroppedEvents;
import metrics.SourceDrops;
import metrics.StorageMetrics;
import metrics.StorageStats;
import metrics.TimeWindow;
import persistence.EventDatabase;
import records.Quad;

/**
 * Reads the rows of the dropped-events table (log_source, reason, events_dropped_count) and builds the
 * client metrics report (kind 14). The builder holds the window (first), the per-source list (second),
 * the storage metrics (third) and the namespace (fourth); dropsBySource collects the rows per source.
 */
public final class RowCollector implements Function<Cursor, Object> {
    public final EventDatabase store;
    public final Map<Object, Object> dropsBySource;
    public final Quad builder;
    public final int kind;

    public RowCollector(EventDatabase store, Map dropsBySource, Quad builder, int kind) {
        this.store = store;
        this.dropsBySource = dropsBySource;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            DropReason reason = reasonOf(cursor.getInt(1));
            long count = cursor.getLong(2);
            // Rows of the same source share one list, so two rows for source A give one
            // SourceDrops for A with two entries.
            List<DroppedEvents> drops = (List<DroppedEvents>) dropsBySource.get(source);
            if (drops == null) {
                drops = new ArrayList<>();
                dropsBySource.put(source, drops);
            }
            drops.add(new DroppedEvents(count, reason));
        }
        // The list must already be in the builder's second slot; sources are appended to it rather
        // than replacing it.
        List<SourceDrops> sources = (List<SourceDrops>) builder.second;
        // Sources come out in the map's own iteration order.
        for (Map.Entry<Object, Object> entry : dropsBySource.entrySet()) {
            sources.add(new SourceDrops((String) entry.getKey(),
                    Collections.unmodifiableList((List<DroppedEvents>) entry.getValue())));
        }
        builder.first = window();
        builder.third = new StorageMetrics(new StorageStats(databaseSize(), store.config.maxStorageBytes));
        // The lists handed to the report are wrapped as unmodifiable, so holders of the report
        // cannot add to them.
        return new ClientMetricsReport((TimeWindow) builder.first, Collections.unmodifiableList(sources),
                (StorageMetrics) builder.third, (String) builder.fourth);
    }

    /** A stored reason code; an unknown code counts as REASON_UNKNOWN. */
    private static DropReason reasonOf(int code) {
        for (DropReason reason : DropReason.values()) {
            // Matches on the reason's number field, and the first match wins.
            if (reason.number == code) {
                return reason;
            }
        }
        return DropReason.REASON_UNKNOWN;
    }

    /** From the last metrics upload to now; from 0 when none is recorded. */
    private TimeWindow window() {
        long now = store.clock.now();
        long lastUpload = 0L;
        Cursor cursor = store.database().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        try {
            if (cursor.moveToNext()) {
                lastUpload = cursor.getLong(0);
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading throws.
            cursor.close();
        }
        return new TimeWindow(lastUpload, now);
    }

    private long databaseSize() {
        SQLiteDatabase db = store.database();
        try (SQLiteStatement pageCount = db.compileStatement("PRAGMA page_count");
             SQLiteStatement pageSize = db.compileStatement("PRAGMA page_size")) {
            // The database size is pages times bytes per page; for example, 100 pages of 4096
            // bytes give 409600.
            return pageCount.simpleQueryForLong() * pageSize.simpleQueryForLong();
        }
    }
}
