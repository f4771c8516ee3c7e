package repository;

import app.api.CompanyDocument;
import java.util.Collection;
import java.util.LinkedHashMap;

/** The company's document definitions, found by document id. */
public class DocumentRepo {
    private final LinkedHashMap<String, CompanyDocument> byId = new LinkedHashMap<>();

    /** Replaces the held definitions. */
    public void setDocuments(Collection<CompanyDocument> documents) {
        byId.clear();
        for (CompanyDocument document : documents) {
            byId.put(document.id, document);
        }
    }

    /** The definition with this id, or null. */
    public CompanyDocument find(String id) {
        return byId.get(id);
    }
}
