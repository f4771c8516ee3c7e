package support;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Downloads a URL into a file on a background thread; the callback gets the file once it is
 * complete. A failed download leaves no partial file and does not call the callback.
 */
public final class FileDownloadTask {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public final String url;
    public final File destination;
    public final Callback onSuccess;

    public FileDownloadTask(String url, File destination, Callback onSuccess) {
        this.url = url;
        this.destination = destination;
        this.onSuccess = onSuccess;
    }

    public void execute() {
        EXECUTOR.execute(this::download);
    }

    private void download() {
        File partial = new File(destination.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() / 100 != 2) return;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (partial.renameTo(destination)) {
                onSuccess.onFileReady(destination);
            }
        } catch (IOException ignored) {
            // The file is fetched again on the next start.
        } finally {
            partial.delete();
            if (connection != null) connection.disconnect();
        }
    }

    /** Told when the downloaded file is ready. */
    public interface Callback {
        void onFileReady(File file);
    }
}
