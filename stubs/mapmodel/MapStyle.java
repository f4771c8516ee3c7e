// Stand-in for the Google Maps SDK's MapStyleOptions, which is not served here: it holds the
// style's JSON text, read from a raw resource.
package mapmodel;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** A map style given as JSON. */
public final class MapStyle {
    public final String json;

    public MapStyle(String json) {
        this.json = json;
    }

    /** Reads the style from a raw resource; a resource that cannot be read is an error. */
    public static MapStyle fromRawResource(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new MapStyle(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | Resources.NotFoundException e) {
            throw new Resources.NotFoundException("Failed to read resource " + resourceId + ": " + e);
        }
    }
}
