// Stand-in for the Firebase Performance Monitoring SDK, which is not served here. The app's
// component registry asks it to build the performance component; none is available, so it
// answers null and nothing is traced.
package com.google.firebase.perf;

public final class FirebasePerfRegistrar {
    private FirebasePerfRegistrar() {
    }

    /** Builds the performance component from the registry lookup: not available, so null. */
    public static Object a(Object lookup) {
        return null;
    }
}
