package repository;

import app.api.CompanyDocument;
import app.documents.DocumentSource;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import subjects.ValueSubject;
import vi.DocumentListHandler;

/**
 * The company's document definitions, found by document id; the documents screens read them as their
 * DocumentSource, and the validity check (fw.ValidityChecker) hands it the ones the available trips require.
 */
public class DocumentRepo implements DocumentSource, DocumentListHandler {
    private final LinkedHashMap<String, CompanyDocument> byId = new LinkedHashMap<>();
    private final ValueSubject documents = ValueSubject.create();

    /** Replaces the held definitions. */
    public void setDocuments(Collection<CompanyDocument> documents) {
        byId.clear();
        for (CompanyDocument document : documents) {
            byId.put(document.id, document);
        }
        this.documents.onNext(new ArrayList<>(byId.values()));
    }

    @Override
    public void onDocuments(List<?> documents) {
        setDocuments((Collection<CompanyDocument>) documents);
    }

    /** The definitions, empty until any are set. */
    @Override
    public Optional getDocuments() {
        return Optional.ofNullable(documents.getValue());
    }

    @Override
    public w50.l observe() {
        return w50.l.wrapStream(documents);
    }

    /** The definition with this id, or null. */
    @Override
    public CompanyDocument find(String id) {
        return byId.get(id);
    }
}
