/*
 * Computes a pixel length by scaling a fixed count by the display density, with the constructor's
 * id choosing the count.
 */
package app.animation;

import kotlin.jvm.functions.Function0;

public final class DensityScaleSupplier implements Function0 {

    public final int id;
    public final DensityHost host;

    public DensityScaleSupplier(DensityHost densityHost, int i) {
        this.id = i;
        this.host = densityHost;
    }

    @Override
    public final Object invoke() {
        // Id 0 gives 40, 1 gives 30, 2 gives 20 and any other id gives 10, each times density; at
        // density 2.0, id 1 returns 60f as a Float. Density is read on each call, not cached.
        switch (this.id) {
            case 0:
                return Float.valueOf(((float) 40) * this.host.a.getResources().getDisplayMetrics().density);
            case 1:
                return Float.valueOf(((float) 30) * this.host.a.getResources().getDisplayMetrics().density);
            case 2:
                return Float.valueOf(((float) 20) * this.host.a.getResources().getDisplayMetrics().density);
            default:
                return Float.valueOf(((float) 10) * this.host.a.getResources().getDisplayMetrics().density);
        }
    }
}
