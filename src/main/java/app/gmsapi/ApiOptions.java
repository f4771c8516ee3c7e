package app.gmsapi;

import com.google.android.gms.common.api.Api;

/** The options of a Play services API that takes none. */
public final class ApiOptions implements Api.ApiOptions.NotRequiredOptions {
}
