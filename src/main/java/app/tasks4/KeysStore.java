package app.tasks4;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

// Keeps the custom keys of each crash-report session as a JSON file in the session's folder:
// "keys" for the app's keys, "internal-keys" for the reporter's own.
public final class KeysStore {
    public final File rootDir;

    public KeysStore(File rootDir) {
        this.rootDir = rootDir;
    }

    public File keysFile(String sessionId, boolean isInternal) {
        return new File(new File(rootDir, sessionId), isInternal ? "internal-keys" : "keys");
    }

    // Replaces the stored keys of the session with keys; a failed write leaves no partial file.
    public void writeKeyData(String sessionId, Map<?, ?> keys, boolean isInternal) {
        File file = keysFile(sessionId, isInternal);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) return;
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<?, ?> entry : keys.entrySet()) {
                json.put(String.valueOf(entry.getKey()), entry.getValue() == null ? JSONObject.NULL : String.valueOf(entry.getValue()));
            }
        } catch (org.json.JSONException e) {
            return;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(json.toString());
        } catch (IOException e) {
            file.delete();
        }
    }
}
