package app.gmsapi;

import com.google.android.gms.common.api.a_2;

/** The options of a Play services API that takes none. */
public final class ApiOptions implements a_2 {
}
