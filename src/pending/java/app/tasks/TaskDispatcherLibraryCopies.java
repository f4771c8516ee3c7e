// Library code (CameraX PreviewView, Google datatransport's SQLiteEventStore, Firebase Remote Config
// and Messaging, protobuf-lite analytics builders) that the decompiler copied into TaskDispatcher; no
// app code reaches it and source can't call the library's internal names, so it stays out of the build
// (README, left-out files).
package app.tasks;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Size;
import com.google.firebase.messaging.FirebaseMessaging;
import core.PreviewSurfaceRequest;
import events.EventBuilder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import presenters.StepContinuation;
import analytics.EventReporter;

/**
 * Runs a set of callbacks that each cast their loosely typed holder, arg1, arg2, arg3 and o values
 * to concrete types and then do one step. The steps are: update a camera preview's transform
 * geometry, store a transport event and schedule its upload, save a refreshed messaging token and
 * announce a change, send analytics events built from mapped kinds, activate fetched remote
 * config, and read, write and summarize an SQLite event store. The persistence branches work
 * together. persistEvent runs an insert inside a transaction and schedules upload only afterwards.
 * The insert branch writes context, event, chunked payload and metadata rows, which the read
 * branch reassembles in sequence order. The metrics branch groups stored drop counts by source and
 * adds a time window and the store's size.
 */
final class TaskDispatcherLibraryCopies {

    /**
     * Copies the new transform info into the preview's geometry object, then decides whether the
     * transform is ready and asks the preview to redraw.
     */
    @Override
    public void onTransformChanged(core.TransformInfo transformation) {
        common.Holder previewHolder = (common.Holder) holder;
        device.CameraHandle camera = (device.CameraHandle) arg1;
        PreviewSurfaceRequest surfaceRequest = (PreviewSurfaceRequest) arg2;
        preview.PreviewPanel implementationMode = (preview.PreviewPanel) previewHolder.value;

        com.bumptech.glide.f_2.l("PreviewView", "Preview transformation info updated. " + transformation);

        // A lens-facing value of 0 is taken as a front camera; any other value counts as not
        // front.
        boolean isFrontCamera = (camera.cameraInfo().lensFacing() == 0);

        preview.PreviewGeometry drawableCrop = implementationMode.geometry;
        final Size surfaceRequestResolution = surfaceRequest.resolution;

        // Dereferencing the geometry here means a null geometry throws NullPointerException before
        // any of its fields is changed.
        drawableCrop.getClass();
        com.bumptech.glide.f_2.l("PreviewTransform", "Transformation info set: " + transformation + " " + surfaceRequestResolution + " " + isFrontCamera);

        // Every transform field is overwritten together, so the geometry never mixes values from
        // two updates.
        drawableCrop.cropRect = transformation.cropRect;
        drawableCrop.rotationDegrees = transformation.rotationDegrees;
        drawableCrop.targetRotation = transformation.targetRotation;
        drawableCrop.resolution = surfaceRequestResolution;
        drawableCrop.isFrontCamera = isFrontCamera;
        drawableCrop.cameraTransformPresent = transformation.cameraTransformPresent;
        drawableCrop.sensorTransform = transformation.sensorTransform;

        // When targetRotation is -1 the transform counts as ready at once. For any other value it
        // is ready only when the current implementation is a SurfacePreviewImplementation.
        if (drawableCrop.targetRotation != -1) {
            final preview.PreviewImplementation implementation = implementationMode.implementation;
            // The instanceof test is already false for null, so a missing implementation also
            // leaves transformReady false.
            if (implementation != null && implementation instanceof preview.SurfacePreviewImplementation) {
                implementationMode.transformReady = true;
            } else {
                implementationMode.transformReady = false;
            }
        } else {
            implementationMode.transformReady = true;
        }

        // redraw runs last so that it sees the geometry and the readiness flag just set.
        implementationMode.redraw();
    }

    /**
     * Stores the event in a database transaction and then asks the uploader's scheduler to
     * schedule the event's target.
     */
    @Override
    public Object persistEvent() {
        final upload.DefaultUploader uploader = (upload.DefaultUploader) holder;
        final app.transport.runtime.TransportTarget target = (app.transport.runtime.TransportTarget) arg1;
        final transport.EventRecord event = (transport.EventRecord) arg2;
        final persistence.EventStore store = (persistence.EventStore) uploader.store;
        // This null-checks the store before any logging or database work.
        store.getClass();
        final app.transport.SendPriority priority = target.priority;
        final String name = event.transportName;
        final String destination = target.backendName;
        final String tag = "TRuntime.".concat("SQLiteEventStore");
        // Level 3 is Log.DEBUG, so the message string is only built when debug logging is enabled
        // for this tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + name + " for destination " + destination);
        }
        ((Long) store.runInTransaction(new TaskDispatcher(store, event, target, 12))).getClass();
        // Scheduling comes after runInTransaction has returned, so it is never reached if the
        // insert throws. It still runs when the insert branch returns -1 because storage was full.
        uploader.scheduler.schedule(target, 1, false);
        return null;
    }

    /**
     * Receives the freshly fetched token, saves it with a timestamp and app version, and announces
     * it when it differs from the previous token.
     */
    @Override
    public Task then(Object o) {
        final FirebaseMessaging messaging = (FirebaseMessaging) holder;
        final String scope = (String) arg1;
        final com.google.firebase.messaging.t_2 previousToken = (com.google.firebase.messaging.t_2) arg2;
        final String token = (String) o;
        final tokens.TokenStore store = FirebaseMessaging.c(messaging.b);
        final apps.AppInstance firebaseApp = messaging.a;
        firebaseApp.ensureActive();
        // The default app gets an empty key prefix and any other app uses its storage key. With
        // the default app and scope "s", the key written below is "|T|s|*".
        final String subtype = "[DEFAULT]".equals(firebaseApp.name) ? "" : firebaseApp.storageKey();
        final String appVersion = messaging.h.b();
        // Locking the token store keeps concurrent saves from interleaving their edit and commit.
        synchronized (store) {
            final String encoded = com.google.firebase.messaging.t_2.a(System.currentTimeMillis(), token, appVersion);
            // When encoding yields null, nothing is written and the method still goes on to the
            // change check.
            if (encoded != null) {
                final SharedPreferences.Editor editor = store.preferences.edit();
                editor.putString(subtype + "|T|" + scope + "|*", encoded);
                // commit writes synchronously, so the token is on disk before any new-token intent
                // is sent.
                editor.commit();
            }
        }
        // A change is reported when there is no earlier token or its value differs. An unchanged
        // token skips the broadcast.
        if (previousToken == null || !token.equals(previousToken.a)) {
            final apps.AppInstance defaultApp = messaging.a;
            defaultApp.ensureActive();
            // Only the default app sends the NEW_TOKEN intent; other apps save the token without
            // announcing it.
            if ("[DEFAULT]".equals(defaultApp.name)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.ensureActive();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + defaultApp.name);
                }
                final Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new com.google.firebase.messaging.j_2(messaging.b).b(intent);
            }
        }
        // The returned task always resolves to the fetched token, whether or not it changed.
        return Tasks.forResult(token);
    }

            /**
             * Looks up the proto action mapped to the given kind, sets it on a new event built
             * from the tracking context and string, and sends the built event through the
             * reporter's sink.
             */
            case 16: {
                final EventReporter reporter = (EventReporter) holder;
                final tracking.TrackingContext context = (tracking.TrackingContext) arg1;
                final proto.ActionKind kind = (proto.ActionKind) arg2;
                final String s2 = (String) o;
                final repos.EventSink sink = reporter.sink;
                final proto.ProtoAction action = (proto.ProtoAction) EventReporter.ACTION_MAP.get(kind);
                final com.google.protobuf.t_2 builder = reporter.newEvent(context, s2);
                builder.k();
                proto.AnalyticsEvent.setAction((proto.AnalyticsEvent) builder.b, action);
                sink.send(((proto.AnalyticsEvent) builder.i()).i());
                break;
            }

            /**
             * Works like the action branch but looks up SCREEN_MAP and sets a screen instead of an
             * action.
             */
            case 17: {
                final EventReporter reporter = (EventReporter) holder;
                final tracking.TrackingContext context = (tracking.TrackingContext) arg1;
                final proto.ScreenKind kind = (proto.ScreenKind) arg2;
                final String s = (String) o;
                final repos.EventSink sink = reporter.sink;
                final proto.ProtoScreen screen = (proto.ProtoScreen) EventReporter.SCREEN_MAP.get(kind);
                final com.google.protobuf.t_2 builder = reporter.newEvent(context, s);
                builder.k();
                proto.AnalyticsEvent.setScreen((proto.AnalyticsEvent) builder.b, screen);
                sink.send(((proto.AnalyticsEvent) builder.i()).i());
                break;
            }

            /**
             * Activates fetched config only when it differs from the active config, and otherwise
             * resolves to FALSE.
             */
            case 19: {
                final remoteconfig.ConfigActivator activator = (remoteconfig.ConfigActivator) holder;
                final Task fetchedTask = (Task) arg1;
                final Task activeTask = (Task) arg2;
                Task result;
                // A failed fetch or a null fetched result resolves to FALSE without touching the
                // cache.
                if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
                    final config.ConfigSnapshot fetched = (config.ConfigSnapshot) fetchedTask.getResult();
                    if (activeTask.isSuccessful()) {
                        final config.ConfigSnapshot active = (config.ConfigSnapshot) activeTask.getResult();
                        // The same template version means nothing new to activate. If the active
                        // task failed or its result is null, activation goes ahead.
                        if (active != null && fetched.templateVersion.equals(active.templateVersion)) {
                            return Tasks.forResult(Boolean.FALSE);
                        }
                    }
                    final config.ConfigCache cache = activator.cache;
                    final Executor cacheExecutor = cache.executor;
                    // The two cache steps run on the cache's executor, one after the other, with
                    // the second only after the first succeeds. The final continuation runs on the
                    // activator's executor and gives the task's result.
                    result = Tasks.call(cacheExecutor, new com.google.firebase.messaging.h_2(12, cache, fetched))
                            .onSuccessTask(cacheExecutor, new StepContinuation(18, cache, fetched))
                            .continueWith(activator.executor, new remoteconfig.ActivationContinuation(activator));
                } else {
                    result = Tasks.forResult(Boolean.FALSE);
                }
                return result;
            }

            /**
             * Inserts one event inside the caller's transaction and returns its row id, or -1 when
             * storage is full.
             */
            case 12: {
                final persistence.EventStore store = (persistence.EventStore) holder;
                final transport.EventRecord event = (transport.EventRecord) arg3;
                final transport.Payload payload = event.payload;
                final String transportName = event.transportName;
                final app.transport.runtime.TransportTarget target = (app.transport.runtime.TransportTarget) arg2;
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) o;
                // The database size in bytes is page_count times page_size. For example, 100 pages
                // of 4096 bytes gives 409,600.
                final long simpleQueryForLong = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.database().compileStatement("PRAGMA page_size").simpleQueryForLong();
                // At or above the configured limit, the drop is recorded under cacheFull and no
                // rows are written.
                if (simpleQueryForLong >= store.config.maxStorageBytes) {
                    store.recordDrop(1L, cacheFull, transportName);
                    return -1L;
                }
                // An existing context row for the target is reused. Otherwise a new row is
                // inserted with next_request_ms 0 and any extras Base64-encoded.
                final Long existingId = persistence.EventStore.findContextId(sqLiteDatabase, target);
                long n;
                if (existingId != null) {
                    n = existingId;
                } else {
                    final ContentValues values = new ContentValues();
                    values.put("backend_name", target.backendName);
                    values.put("priority", Integer.valueOf(codes.PriorityCodes.encode(target.priority)));
                    values.put("next_request_ms", (Integer) 0);
                    if (target.extras != null) {
                        values.put("extras", Base64.encodeToString(target.extras, 0));
                    }
                    n = sqLiteDatabase.insert("transport_contexts", (String) null, values);
                }
                final int maxBlobBytes = store.config.maxBlobBytes;
                final byte[] bytes = payload.bytes;
                // A payload exactly maxBlobBytes long still counts as inline.
                final boolean inline = bytes.length <= maxBlobBytes;
                final ContentValues values2 = new ContentValues();
                values2.put("context_id", n);
                values2.put("transport_name", transportName);
                values2.put("timestamp_ms", event.timestampMs);
                values2.put("uptime_ms", event.uptimeMs);
                values2.put("payload_encoding", payload.encoding.name);
                values2.put("code", event.code);
                values2.put("num_attempts", (Integer) 0);
                values2.put("inline", Boolean.valueOf(inline));
                // For payloads that are not inline, the payload column holds an empty array and
                // the bytes go to event_payloads.
                values2.put("payload", inline ? bytes : new byte[0]);
                values2.put("product_id", event.productId);
                values2.put("pseudonymous_id", event.pseudonymousId);
                values2.put("experiment_ids_clear_blob", event.experimentIdsClear);
                values2.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted);
                final long insert = sqLiteDatabase.insert("events", (String) null, values2);
                // Payloads over the blob limit are stored in numbered chunks.
                if (!inline) {
                    // With 2500 bytes and a limit of 1000, ceil gives 3 chunks: bytes 0–1000,
                    // 1000–2000 and 2000–2500, with sequence numbers 1 to 3.
                    for (int ceil = (int) Math.ceil((double) bytes.length / maxBlobBytes), i = 1; i <= ceil; ++i) {
                        final byte[] copyOfRange = Arrays.copyOfRange(bytes, (i - 1) * maxBlobBytes, Math.min(i * maxBlobBytes, bytes.length));
                        final ContentValues values3 = new ContentValues();
                        values3.put("event_id", insert);
                        values3.put("sequence_num", i);
                        values3.put("bytes", copyOfRange);
                        sqLiteDatabase.insert("event_payloads", (String) null, values3);
                    }
                }
                // Each metadata entry becomes its own event_metadata row keyed by the new event
                // id.
                for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                    final Map.Entry entry = (Map.Entry) iterator.next();
                    final ContentValues values4 = new ContentValues();
                    values4.put("event_id", insert);
                    values4.put("name", (String) entry.getKey());
                    values4.put("value", (String) entry.getValue());
                    sqLiteDatabase.insert("event_metadata", (String) null, values4);
                }
                return insert;
            }

            /**
             * Turns each cursor row into a PersistedEvent for the given target and appends it to
             * the caller's list. Cursor columns are read by fixed position: 0 id, 1 name, 2 and 3
             * times, 4 encoding, 5 payload, 6 code, 7 inline flag, and 8–11 optional fields.
             */
            case 13: {
                final persistence.EventStore store = (persistence.EventStore) holder;
                final ArrayList list = (ArrayList) arg3;
                final app.transport.runtime.TransportTarget target = (app.transport.runtime.TransportTarget) arg2;
                final Cursor cursor = (Cursor) o;
                while (cursor.moveToNext()) {
                    final long eventId = cursor.getLong(0);
                    final boolean inline = cursor.getInt(7) != 0;
                    final EventBuilder builder = new EventBuilder();
                    builder.metadata = new HashMap<>();
                    final String string = cursor.getString(1);
                    if (string == null) {
                        // A null transport name throws and stops the loop, leaving only the rows
                        // read so far in the list.
                        throw new NullPointerException("Null transportName");
                    }
                    builder.transportName = string;
                    builder.timestampMs = cursor.getLong(2);
                    builder.uptimeMs = cursor.getLong(3);
                    if (inline) {
                        final String string2 = cursor.getString(4);
                        // A null encoding column falls back to DEFAULT_ENCODING.
                        final transport.Payload inlinePayload = new transport.Payload(string2 == null ? persistence.EventStore.DEFAULT_ENCODING : new formats.PayloadEncoding(string2), cursor.getBlob(5));
                        builder.payload = inlinePayload;
                    } else {
                        final String string3 = cursor.getString(4);
                        final formats.PayloadEncoding payloadEncoding = (string3 == null) ? persistence.EventStore.DEFAULT_ENCODING : new formats.PayloadEncoding(string3);
                        // Ordering by sequence_num puts the chunks back in the order the insert
                        // branch wrote them.
                        final Cursor cursor2 = store.database().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        try {
                            final ArrayList list2 = new ArrayList();
                            // The first pass sums chunk lengths and the second copies each chunk
                            // in. For chunks of 1000, 1000 and 500 bytes, the array is 2500 bytes
                            // and the copies start at 0, 1000 and 2000.
                            int n2 = 0;
                            while (cursor2.moveToNext()) {
                                final byte[] blob = cursor2.getBlob(0);
                                list2.add(blob);
                                n2 += blob.length;
                            }
                            final byte[] array = new byte[n2];
                            int n3 = 0;
                            for (int j = 0; j < list2.size(); ++j) {
                                final byte[] array2 = (byte[]) list2.get(j);
                                System.arraycopy(array2, 0, array, n3, array2.length);
                                n3 += array2.length;
                            }
                            final transport.Payload assembled = new transport.Payload(payloadEncoding, array);
                            builder.payload = assembled;
                        } finally {
                            // The chunk cursor is closed even when reading or copying throws.
                            cursor2.close();
                        }
                    }
                    // Null optional columns leave the matching builder field unset rather than
                    // zero or empty.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClear = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncrypted = cursor.getBlob(11);
                    }
                    // Results go out only through the list, which is why this branch returns null.
                    list.add(new persistence.PersistedEvent(eventId, target, builder.build()));
                }
                return null;
            }

            /**
             * Builds a client metrics report from a cursor of source name, drop reason code and
             * count. It adds the time since the last metrics upload, the current storage size and
             * the package name.
             */
            case 14: {
                final persistence.EventStore store = (persistence.EventStore) holder;
                final HashMap dropsBySource = (HashMap) arg3;
                final assembly.MetricsBuilder metricsBuilder = (assembly.MetricsBuilder) arg2;
                final ArrayList sourceDrops = (ArrayList) metricsBuilder.sourceDrops;
                final Cursor cursor = (Cursor) o;
                store.getClass();
                while (cursor.moveToNext()) {
                    final String string4 = cursor.getString(0);
                    final int int1 = cursor.getInt(1);
                    metrics.DropReason reason;
                    // Codes map as follows: 0 unknown, 1 too old, 2 cacheFull, 3 too big, 4 max
                    // retries, 5 invalid payload, 6 server error. Any other code is logged and
                    // treated as unknown.
                    if (int1 == 0) {
                        reason = metrics.DropReason.REASON_UNKNOWN;
                    } else if (int1 != 1) {
                        if (int1 != 2) {
                            if (int1 != 3) {
                                if (int1 != 4) {
                                    if (int1 != 5) {
                                        if (int1 != 6) {
                                            diagnostics.LogFormat.log("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", int1);
                                            reason = metrics.DropReason.REASON_UNKNOWN;
                                        } else {
                                            reason = metrics.DropReason.SERVER_ERROR;
                                        }
                                    } else {
                                        reason = metrics.DropReason.INVALID_PAYLOD;
                                    }
                                } else {
                                    reason = metrics.DropReason.MAX_RETRIES_REACHED;
                                }
                            } else {
                                reason = metrics.DropReason.PAYLOAD_TOO_BIG;
                            }
                        } else {
                            reason = cacheFull;
                        }
                    } else {
                        reason = metrics.DropReason.MESSAGE_TOO_OLD;
                    }
                    final long long2 = cursor.getLong(2);
                    // Drops are grouped by source name, creating each source's list the first time
                    // that source appears.
                    if (!dropsBySource.containsKey(string4)) {
                        dropsBySource.put(string4, new ArrayList<>());
                    }
                    ((List) dropsBySource.get(string4)).add(new metrics.DroppedEvents(long2, reason));
                }
                // Each source's list is wrapped unmodifiable and added to the builder's
                // sourceDrops.
                for (Map.Entry entry2 : (Set<Map.Entry>) dropsBySource.entrySet()) {
                    int initialSize = metrics.SourceDrops.INITIAL_SIZE;
                    new ArrayList<>();
                    final String key = (String) entry2.getKey();
                    final List drops = Collections.unmodifiableList((List) entry2.getValue());
                    sourceDrops.add(new metrics.SourceDrops(key, drops));
                }
                final long now = store.clock.now();
                final SQLiteDatabase database = store.database();
                // The last upload time is read inside its own transaction. The window runs from
                // that stored time to now from the store's clock.
                database.beginTransaction();
                metrics.TimeWindow timeWindow;
                try {
                    final Cursor cursor1 = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        cursor1.moveToNext();
                        final long lastUpload = cursor1.getLong(0);
                        timeWindow = new metrics.TimeWindow(lastUpload, now);
                    } finally {
                        cursor1.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                metricsBuilder.window = timeWindow;
                // Storage size uses the same page_count times page_size formula as the insert
                // branch. The limit reported alongside it comes from StoreConfig.DEFAULT.
                final long n4 = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.database().compileStatement("PRAGMA page_size").simpleQueryForLong();
                final metrics.StorageStats storageStats = new metrics.StorageStats(n4, persistence.StoreConfig.DEFAULT.maxStorageBytes);
                metricsBuilder.storage = new metrics.StorageMetrics(storageStats);
                metricsBuilder.packageName = (String) store.packageNameProvider.get();
                // The report takes the builder's window, storage and package name set above, plus
                // an unmodifiable view of the source drops.
                return new metrics.ClientMetricsReport((metrics.TimeWindow) metricsBuilder.window, Collections.unmodifiableList(sourceDrops), (metrics.StorageMetrics) metricsBuilder.storage, (String) metricsBuilder.packageName);
            }

}
