/*
 * Maps a value according to kind, using the picker presenter's current settings and the waypoint
 * the function was made for. Kinds 0 and 1 take a region response and judge whether the waypoint's
 * position has a matching tariff. Any other kind takes a Boolean and returns either a fixed stream
 * or a delayed location lookup for the waypoint.
 */
package app.presenters;

import app.api.RegionInfoResponse;
import app.availability.Kind;
import app.message.Point2;
import app.message.Waypoint;
import app.util3.GeoUtils;
import app.zones.ZoneUtils;
import java.util.concurrent.TimeUnit;

public final class WaypointAvailabilityFunction implements z50.i_2
{
    /**
     * Kinds 0 and 1 expect a RegionInfoResponse as input, and any other kind expects a Boolean.
     */
    public WaypointAvailabilityFunction( WaypointPickerPresenter presenter, Waypoint waypoint, int i )
    {
        kind = i;
        this.presenter = presenter;
        this.waypoint = waypoint;
    }
    @Override
    public final Object apply_2( Object obj )
    {
        switch( kind )
        {
            // A null response gives UNKNOWN and no match gives NOT_AVAILABLE, whatever outOfArea
            // says. A match gives AVAILABLE, or AVAILABLE_ONLY_THIRD_PARTY when the region is out
            // of area.
            case 0:
                RegionInfoResponse regionInfo = ( RegionInfoResponse ) obj;
                Point2 pairFromMarker = GeoUtils.markerToLatLng( waypoint );
                boolean includeThirdParty = presenter.includeThirdParty;
                Kind availability;
                if ( regionInfo == null )
                    availability = Kind.UNKNOWN;
                else
                    {
                    boolean hasMatchingTariff = ZoneUtils.hasMatchingTariff( pairFromMarker, regionInfo, includeThirdParty );
                    boolean outOfArea = regionInfo.outOfArea;
                    if ( hasMatchingTariff )
                        {
                        if ( outOfArea )
                            availability = Kind.AVAILABLE_ONLY_THIRD_PARTY;
                        else
                            availability = Kind.AVAILABLE;
                        }
                    else
                        availability = Kind.NOT_AVAILABLE;
                    }
                obj = availability;
                return obj;
            case 1:
                regionInfo = ( RegionInfoResponse ) obj;
                // Runs the same tariff test as kind 0 but without its null guard, and returns the
                // result as a boxed Boolean.
                return ZoneUtils.hasMatchingTariff( GeoUtils.markerToLatLng( waypoint ), regionInfo, presenter.includeThirdParty );
            default:
                // Because of unboxing, a null input throws NullPointerException here.
                boolean bool = ( Boolean ) obj;
                w50.g_2 observable;
                if ( !bool )
                    observable = com.bumptech.glide.d_2.o( h60.o_2.a );
                else
                    {
                    WaypointPickerPresenter presenter = this.presenter;
                    reactive.Observable observeOn = presenter.locationSource.fetch( GeoUtils.markerToLatLng( waypoint ) );
                    TimeUnit milliseconds = TimeUnit.MILLISECONDS;
                    reactive.Clock scheduler = presenter.scheduler;
                    // These null checks fail fast before the delayed chain is built.
                    if ( observeOn == null )
                        throw new NullPointerException();
                    if ( milliseconds == null )
                        throw new NullPointerException( "unit is null" );
                    if ( scheduler == null )
                        throw new NullPointerException( "scheduler is null" );
                    // Waits 100 ms before looking up the location
                    w50.g_2 temp1 = com.bumptech.glide.d_2.o( new h60.h_2( observeOn, Math.max( 0L, 100L ), scheduler ) )
                            .f( new DispatchFunctions( 3 ) )
                            .g( new Publisher( waypoint, 1 ) );
                    // Publisher kinds 1 and 2 both carry the waypoint and are applied to the
                    // delayed lookup in turn.
                    Publisher publisher = new Publisher( waypoint, 2 );
                    temp1.getClass();
                    observable = com.bumptech.glide.d_2.o( new h60.w_2( temp1, publisher, 1 ) );
                    }
                return observable;
        }
    }

    public final int kind;
    /**
     * Read at call time, so includeThirdParty, locationSource and scheduler come from the
     * presenter as it is then.
     */
    public final WaypointPickerPresenter presenter;
    public final Waypoint waypoint;
}
