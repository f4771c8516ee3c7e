/*
 * Supplies a Single that fetches one place. It builds a PlaceRequest from the stored point and
 * numeric id and sends it through the AppComponent held in the TaggedHolder's first slot. The
 * response then passes through a RequestComponent step and a DispatchAction step, both given the
 * same point and id.
 */
package app.sync;

import app.api.PlaceRequest;

import app.message.Point2;

import app.di.AppComponent;
import app.di.RequestComponent;

import app.dispatch.DispatchAction;

import app.holder5.TaggedHolder;

import reactive.Single;
import app.reactive.functions.ValueSupplier;
import app.reactive.ops.SingleFilter;

public final class PlaceFetcher implements ValueSupplier {
   public final TaggedHolder component;
   public final Point2 language;
   public final long placeId;

   public PlaceFetcher(TaggedHolder component, Point2 language, long placeId) {
      this.component = component;
      this.language = language;
      this.placeId = placeId;
   }

   @Override
   public final Object get() {
      TaggedHolder local = this.component;
      // The cast requires first to hold an AppComponent; anything else throws ClassCastException.
      AppComponent server = (AppComponent) local.first;

      long placeId = this.placeId;
      Long boxedId = placeId;
      PlaceRequest request = new PlaceRequest();
      Point2 location = this.language;
      request.location = location;
      // The id travels in the request's timestamp field, boxed to Long.
      request.timestamp = boxedId;
      Single fetched = server.holder.inner.fetch(request);

      RequestComponent mapper = new RequestComponent(location, 0, placeId);
      Single mapped = com.bumptech.glide.d_2.q(new SingleFilter(fetched, mapper, 0));
      DispatchAction result = new DispatchAction(local, location, placeId, 1);
      return com.bumptech.glide.d_2.q(new SingleFilter(mapped, result, 0));
   }
}
