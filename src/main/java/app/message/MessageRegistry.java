/*
 * Builds a registry of the protocol's types in a single constructor. super(3) creates three
 * containers, and the body fills them: enum classes go in one set, message classes in another, and
 * factory objects go in a map keyed by integer message id. The three fields hold those containers
 * as Object, and each use casts them to the type it needs. Every view method inherited from
 * BaseViewPresenter is overridden to do nothing or to return null or false.
 */
package app.message;

import maps.MapHolder;
import app.ui.BaseViewPresenter;

import java.util.HashSet;

/**
 * All of its state lives in the inherited containers that the constructor fills. The added fields
 * point to those same containers; they are not separate copies.
 */
public class MessageRegistry extends BaseViewPresenter {
   // The containers of kind 3 under this registry's names: view (enum types), data (message types), maybeAdapter (factories).
   private final Object state = this.view;
   private final Object model = this.data;
   private final Object extra = this.maybeAdapter;

   /**
    * Registration order has no effect on the sets. HashSet.add ignores a class that is already
    * present, so adding one twice would change nothing. AddressType and LocationAccuracy go into
    * state in the middle of the message-type block, so the section headers do not mark every enum.
    * No id appears twice in the factory map. Each message's getId value matches its key here:
    * Square's 22 is paired with new MessageFactory(1), Waypoint's 26 with new MessageFactory(2),
    * and MyLocationNotification's 30 with new MessageFactory(23).
    */
   public MessageRegistry() {
      // This call must come first. Java runs super before the field initializers, and those
      // initializers read view, data and maybeAdapter, so the containers have to exist by then.
      super(3);
      // enum types
      ((HashSet)this.state).add(FailureReason.class);
      ((HashSet)this.state).add(MapProvider.class);
      ((HashSet)this.state).add(RouteMode.class);
      ((HashSet)this.state).add(DistanceUnit.class);
      ((HashSet)this.state).add(GeoPrecision.class);
      ((HashSet)this.state).add(LocationSource.class);
      ((HashSet)this.state).add(MapLayer.class);
      ((HashSet)this.state).add(SearchScope.class);
      ((HashSet)this.state).add(TravelMode.class);
      ((HashSet)this.state).add(ZoneKind.class);
      ((HashSet)this.state).add(PlaceType.class);
      ((HashSet)this.state).add(SuggestionKind.class);
      ((HashSet)this.state).add(PointKind.class);
      // message types
      ((HashSet)this.model).add(Zone.class);
      ((HashSet)this.model).add(Route.class);
      ((HashSet)this.model).add(RouteLeg.class);
      ((HashSet)this.model).add(Polyline.class);
      ((HashSet)this.model).add(Point2.class);
      ((HashSet)this.model).add(Span.class);
      ((HashSet)this.model).add(Square.class);
      ((HashSet)this.model).add(Location2.class);
      ((HashSet)this.model).add(Address.class);
      ((HashSet)this.model).add(Waypoint.class);
      ((HashSet)this.model).add(Circle.class);
      ((HashSet)this.model).add(AddressComponent.class);
      ((HashSet)this.model).add(GeoArea.class);
      ((HashSet)this.model).add(Polygon.class);
      ((HashSet)this.model).add(PolygonRing.class);
      ((HashSet)this.model).add(AddressLine.class);
      ((HashSet)this.model).add(MapMarker.class);
      ((HashSet)this.model).add(LocationFix.class);
      ((HashSet)this.state).add(AddressType.class);
      ((HashSet)this.state).add(LocationAccuracy.class);
      ((HashSet)this.model).add(MyLocationNotification.class);
      ((HashSet)this.model).add(RouteRequest.class);
      ((HashSet)this.model).add(GeocodeRequest.class);
      ((HashSet)this.model).add(GeocodeResponse.class);
      ((HashSet)this.model).add(RouteResponse.class);
      ((HashSet)this.model).add(ZoneRequest.class);
      ((HashSet)this.model).add(PlaceSearchRequest.class);
      ((HashSet)this.model).add(SuggestionRequest.class);
      ((HashSet)this.model).add(SearchResult.class);
      ((HashSet)this.model).add(Suggestion.class);
      ((HashSet)this.model).add(SuggestionResponse.class);
      ((HashSet)this.model).add(ZoneResponse.class);
      ((HashSet)this.model).add(PlaceSearchResponse.class);
      ((HashSet)this.model).add(SuggestionItem.class);
      ((HashSet)this.model).add(SuggestionList.class);
      ((HashSet)this.model).add(NearbyPlacesRequest.class);
      // factories by message id
      ((MapHolder)this.extra).put(0, new MessageFactory2(26));
      ((MapHolder)this.extra).put(6, new MessageFactory2(6));
      ((MapHolder)this.extra).put(7, new MessageFactory2(11));
      ((MapHolder)this.extra).put(12, new MessageInfo(18));
      ((MapHolder)this.extra).put(20, new MessageInfo(25));
      ((MapHolder)this.extra).put(21, new MessageFactory(0));
      ((MapHolder)this.extra).put(22, new MessageFactory(1));
      ((MapHolder)this.extra).put(24, new MessageInfo(23));
      ((MapHolder)this.extra).put(25, new MessageInfo(19));
      ((MapHolder)this.extra).put(26, new MessageFactory(2));
      ((MapHolder)this.extra).put(27, new MessageInfo(22));
      ((MapHolder)this.extra).put(28, new MessageInfo(21));
      ((MapHolder)this.extra).put(29, new MessageInfo(26));
      ((MapHolder)this.extra).put(674, new MessageInfo(28));
      ((MapHolder)this.extra).put(688, new MessageInfo(29));
      ((MapHolder)this.extra).put(784, new MessageInfo(20));
      ((MapHolder)this.extra).put(785, new MessageInfo(27));
      ((MapHolder)this.extra).put(787, new MessageInfo(24));
      ((MapHolder)this.extra).put(30, new MessageFactory(23));
      ((MapHolder)this.extra).put(31, new MessageFactory2(1));
      ((MapHolder)this.extra).put(32, new MessageFactory(13));
      ((MapHolder)this.extra).put(40, new MessageFactory(14));
      ((MapHolder)this.extra).put(41, new MessageFactory2(0));
      ((MapHolder)this.extra).put(50, new MessageFactory2(24));
      ((MapHolder)this.extra).put(60, new MessageFactory(12));
      ((MapHolder)this.extra).put(128, new MessageFactory2(19));
      ((MapHolder)this.extra).put(129, new MessageFactory2(16));
      ((MapHolder)this.extra).put(134, new MessageFactory2(17));
      ((MapHolder)this.extra).put(135, new MessageFactory2(20));
      ((MapHolder)this.extra).put(166, new MessageFactory2(23));
      ((MapHolder)this.extra).put(684, new MessageFactory(11));
      ((MapHolder)this.extra).put(764, new MessageFactory2(22));
      ((MapHolder)this.extra).put(1147, new MessageFactory2(21));
      ((MapHolder)this.extra).put(2010, new MessageFactory(24));
   }

   // A registry has no view: the view members of BaseViewPresenter do nothing here.
   @Override
   public void applyTransition(android.widget.TextView textView, boolean expanded) {
   }

   /**
    * Gives no description object, so a caller has to handle null here.
    */
   @Override
   public descriptions.Description describe() {
      return null;
   }

   /**
    * There is no root view, image view or container to return. Each of these getters returns null,
    * so a caller must not dereference the result.
    */
   @Override
   public android.view.View getRootView() {
      return null;
   }

   @Override
   public android.widget.ImageView getImageView() {
      return null;
   }

   @Override
   public android.view.ViewGroup getContainer() {
      return null;
   }

   /**
    * Both arguments are ignored and no layout listener is created.
    */
   @Override
   public android.view.ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(java.util.HashMap<?, ?> a, layout.LayoutHolder layoutHolder) {
      return null;
   }

   @Override
   public void configureAnimator(android.widget.TextView textView, android.view.ViewPropertyAnimator propertyAnimator, boolean isExpanded) {
   }

   /**
    * Always reports false. applyTransition and configureAnimator likewise leave the views passed
    * to them untouched.
    */
   @Override
   public boolean isExpanded() {
      return false;
   }
}
