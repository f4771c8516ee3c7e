/*
 * Supplies the observable for one place search built from a query, a point, a radius and a
 * language. A query that is blank or shorter than the session's sessionPeriod yields an empty
 * stream. Otherwise a SearchRequest is sent and its mapped response is combined with a timer whose
 * delay shrinks as the query grows. Errors are logged through the context's logger and then passed
 * to the shared RxSchedulers handler. The result is finally combined with a SessionOpener for the
 * same inputs.
 */
package app.sync;

import app.action.HandlerErrorConsumer;

import app.api.SearchRequest;

import app.di.PlaceComponent;
import app.di.PlaceService;

import app.errors.ErrorHandler;

import logging.Logger2;

import app.message.Point2;

import reactive.Clock;
import app.reactive.Flow;
import reactive.Observable;
import reactive.Single;
import app.reactive.functions.ValueSupplier;
import app.sources.ImageSource;
import app.reactive.ops.ObservableCombine;
import app.reactive.ops.ObservableCompose;
import app.reactive.ops.ObservableOnError;
import app.rx.RxSchedulers;
import app.reactive.timer.TimerSource;

import app.tasks.FunctionAdapter;
import app.tasks.SessionOpener;

import app.util3.CollectionUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ItemFetcher implements ValueSupplier {

   public final RepositoryContext cache;
   public final String query;
   public final Point2 place;
   public final Float radius;
   public final String language;

   public ItemFetcher(RepositoryContext c, String query, Point2 place, Float radius, String language) {
      this.cache = c;
      this.query = query;
      this.place = place;
      this.radius = radius;
      this.language = language;
   }

   @Override
   public final Object get() {
      RepositoryContext c = this.cache;
      PlaceComponent placeRepository = c.placeRepository;
      PlaceService service = placeRepository.handlerRegistry;
      String query = this.query;
      boolean blank = CollectionUtils.isBlank(query);
      Point2 place = this.place;
      Float radius = this.radius;
      Observable results;
      // The query must be non-blank and at least sessionPeriod characters long. For example, with
      // sessionPeriod 3, "ab" takes the empty branch and "abc" sends a request.
      if (!blank && query.length() >= service.session.sessionPeriod) {
         SearchRequest req = new SearchRequest();
         req.query = query;
         req.location = place;
         // radius is unboxed here, so a null radius throws NullPointerException, but only on this
         // branch.
         req.radius = radius.floatValue();
         req.locale = placeRepository.locale.holder.current().code();
         req.sessionToken = null;
         req.language = this.language;
         Single response = service.session.search(req);
         FunctionAdapter apiAction = new FunctionAdapter(14);
         Observable mapped = com.bumptech.glide.d_2.o(new ObservableCompose(response, apiAction, 1));
         int len = query.length();
         // Longer queries wait less before the request goes out, down to 300 ms.
         long modified = service.session.searchDelay;
         // Up to 5 characters the full searchDelay applies, and from 10 characters the delay is
         // fixed at 300. In between, it falls by a fifth of (searchDelay - 300) per extra
         // character, using long division. With searchDelay 800 and a 7-character query: 800 - 500
         // * 2 / 5 = 600 ms.
         if (len > 5) {
            if (len >= 10) {
               modified = 300L;
            } else {
               modified -= (modified - 300L) * (len - 5) / 5L;
            }
         }
         TimeUnit n = TimeUnit.MILLISECONDS;
         Clock scheduler = placeRepository.scheduler;
         int bufferSize = Flow.BUFFER_SIZE;
         Objects.requireNonNull(n, "unit is null");
         Objects.requireNonNull(scheduler, "scheduler is null");
         // Math.max clamps a negative computed delay to zero before the timer is created.
         TimerSource timer = new TimerSource(Math.max(0L, modified), scheduler);
         Objects.requireNonNull(timer, "subscriptionIndicator is null");
         results = com.bumptech.glide.d_2.o(new ObservableCombine(mapped, timer, 0));
      } else {
         results = com.bumptech.glide.d_2.o(ImageSource.EMPTY);
      }
      Logger2 logger = c.logger;
      Objects.requireNonNull(logger);
      // doOnError logs each error before ObservableOnError sees it, so every error reaching the
      // global handler has already been logged.
      Observable logged = results.doOnError(new HandlerErrorConsumer(logger, 5));
      ErrorHandler g = RxSchedulers.errorHandler;
      Observable handled = com.bumptech.glide.d_2.o(new ObservableOnError(logged, g, 1));
      // The SessionOpener receives the original query, point and radius, even when a blank or
      // short query produced the empty stream.
      SessionOpener opener = new SessionOpener(c, query, place, radius, 1);
      return com.bumptech.glide.d_2.o(new ObservableCombine(handled, opener, 1));
   }
}
