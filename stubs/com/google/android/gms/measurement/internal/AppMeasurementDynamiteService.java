// Stand-in for the Google Analytics for Firebase measurement service, which is not served here:
// there is no measurement runtime, so its runtime (a) stays null and callers skip the logging it
// would do.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    public MeasurementRuntime a;
}
