/*
 * Groups what ItemFetcher needs for a search: the place component, a key-value settings store, a
 * disposable bag, and a logger named after this class that ItemFetcher uses for stream errors.
 */
package app.sync;

import app.di.PlaceComponent;

import app.storage.KeyValueStore;

import logging.Logger2;

import app.reactive.DisposableBag;

public final class RepositoryContext {
   public final Logger2 logger = Logger2.forClass(RepositoryContext.class);
   public final DisposableBag retryPolicy = new DisposableBag(1);
   public final PlaceComponent placeRepository;
   public final KeyValueStore settingsRepository;

   public RepositoryContext(PlaceComponent placeRepository, KeyValueStore settingsRepository) {
      this.placeRepository = placeRepository;
      this.settingsRepository = settingsRepository;
   }
}
