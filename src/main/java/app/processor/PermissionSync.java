/*
 * Runnable whose kind chooses which geo-service flag it refreshes from the session's
 * PassengerProfileExtra. Kind 0 stores in the session tracker's permissions a containsAny check of
 * the allowed services against the two nearby services; any other kind sets the CachingFetcher's
 * useDelegate flag from the same check against GEOCODE.
 */
package app.processor;

import app.api.PassengerProfileExtra;
import app.data2.AddressGeocoder;
import app.location.CachingFetcher;
import app.message.GeoService;
import app.util3.CollectionUtils;
import prefs.backup.ProviderAdapter;

import java.util.Arrays;
import java.util.List;

public final class PermissionSync implements Runnable
{
    /** @see #run */
    public final int kind;
    
    /**
     * Dependencies.
     */
    public final Processor owner;
    
    public PermissionSync(Processor owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void run()
    {
        switch (this.kind) {
            case 0:
            {
                // The session message must be a PassengerProfileExtra, or the cast throws
                // ClassCastException.
                PassengerProfileExtra profileExtra = (PassengerProfileExtra) this.owner.locationService.sessionMessage;
                this.owner.sessionTracker.permissions = CollectionUtils.containsAny
                (
                    profileExtra.usePlatformGeoServices, Arrays.asList(GeoService.NEARBY_PLACES, GeoService.NEARBY_PLACE_DETAILS)
                );
                break;
            }
            
            default:
            {
                ProviderAdapter adapter = this.owner.emitter;
                List<GeoService> permissions = ((PassengerProfileExtra) this.owner.locationService.sessionMessage).usePlatformGeoServices;
                boolean enable = CollectionUtils.containsAny(permissions, Arrays.asList(GeoService.GEOCODE));
                ((CachingFetcher) ((AddressGeocoder) adapter.source).geocoder).useDelegate = enable;
                break;
            }
        }
    }
}
