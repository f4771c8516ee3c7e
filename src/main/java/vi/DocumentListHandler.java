package vi;

import java.util.List;

/** Told the documents that the available trips require, one per id (a mandatory one preferred). */
public interface DocumentListHandler {
    void onDocuments(List<?> documents);
}
