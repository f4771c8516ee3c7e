package app.tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The analytics service that reports through Firebase Analytics; firebaseAnalytics is null when none is set up. */
public final class FirebaseAnalyticsService {
    public final FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsService(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }
}
