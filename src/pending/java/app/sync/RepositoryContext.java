package app.sync;

import app.di.PlaceComponent;

import app.storage.SettingsRepository;

import logging.Logger2;

import app.reactive.DisposableBag;

/**
 * Dependencies shared by the repository's suppliers. Its logger is named after this class, not
 * after the caller.
 */
public final class RepositoryContext {
   public final Logger2 logger = Logger2.forClass(RepositoryContext.class);
   public final DisposableBag retryPolicy = new DisposableBag(1);
   public final PlaceComponent placeRepository;
   public final SettingsRepository settingsRepository;

   public RepositoryContext(PlaceComponent placeRepository, SettingsRepository settingsRepository) {
      this.placeRepository = placeRepository;
      this.settingsRepository = settingsRepository;
   }
}
