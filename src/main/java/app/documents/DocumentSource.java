package app.documents;

import java.util.Optional;

import app.api.CompanyDocument;

/** The company's document definitions: the current list (if loaded), its updates, and one by id. */
public interface DocumentSource {
    /** The current definitions, empty until they are loaded. */
    Optional getDocuments();

    /** The definitions each time they change. */
    w50.l observe();

    /** The definition with this id, or null. */
    CompanyDocument find(String id);
}
