package app.stores;

import java.util.Optional;

import app.api.CompanyDocument;
import reactive.ActivityObservable;

/**
 * Read access to the stored company documents.
 */
public interface StoreSource {
    /** Emits every stored document. */
    ActivityObservable observeAll();

    /** The stored document with the id, or null. */
    CompanyDocument findById(String id);

    /** The current value of the store, if any. */
    Optional current();
}
