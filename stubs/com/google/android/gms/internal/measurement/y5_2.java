// Stand-in for the Google Analytics (measurement) SDK's registry of script modules, which is not
// served here: a holds the modules by name ("internal.platform" ...); "require" looks them up.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public final class y5_2 {
    public final int kind;
    public final HashMap<String, Object> a = new HashMap<>();

    public y5_2(int kind) {
        this.kind = kind;
    }
}
