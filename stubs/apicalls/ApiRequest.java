// Stand-in for the Google Places SDK's current-place (nearby places) call, which is not served here: the
// call is never sent to Google; it finishes at once with an API_NOT_CONNECTED status, so a nearby search
// fails as "not available".
package apicalls;

import java.util.concurrent.TimeUnit;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import app.gmsclient.PlayServicesClient;
import placesapi.PlacesEntry;

/** One search for the places around the device, made against the Places API through a Play services client. */
public final class ApiRequest extends PendingResult<Status> {
    public final PlacesEntry.Api api;
    public final PlayServicesClient client;
    private final Status status = new Status(CommonStatusCodes.API_NOT_CONNECTED, "Places API is not available");
    private boolean canceled;

    public ApiRequest(PlacesEntry.Api api, PlayServicesClient client) {
        this.api = api;
        this.client = client;
    }

    @Override
    public Status await() {
        return status;
    }

    @Override
    public Status await(long time, TimeUnit unit) {
        return status;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void setResultCallback(ResultCallback<? super Status> callback) {
        callback.onResult(status);
    }

    @Override
    public void setResultCallback(ResultCallback<? super Status> callback, long time, TimeUnit unit) {
        callback.onResult(status);
    }

    /** The call has finished when it is made: the listener hears its status at once. */
    @Override
    public void addStatusListener(StatusListener listener) {
        listener.onComplete(status);
    }

    /** Same as addStatusListener: the callback hears the call's status. */
    public void addCallback(StatusListener listener) {
        addStatusListener(listener);
    }
}
