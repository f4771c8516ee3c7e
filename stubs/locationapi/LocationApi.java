// Stand-in for the Google Play services location API descriptor (com.google.android.gms.common.api.Api
// of LocationServices), which is not served here: it only names the API a location client is built for.
package locationapi;

public final class LocationApi {
    public final String name;

    public LocationApi(String name) {
        this.name = name;
    }
}
