package measurement;

import java.util.Map;

/** Told the outcome of an upload: the HTTP status, the failure if any, the body and the headers. */
public interface UploadService {
    void handleUploadResult(String name, int status, Throwable error, byte[] body, Map<?, ?> headers);
}
