/*
 * Produces a pixel offset per call, with the constructor's id choosing the source: a metrics
 * conversion or a density-scaled constant.
 */
package app.animation;

import app.theme.MetricsFactory;

import kotlin.jvm.functions.Function0;

public final class OffsetSupplier implements Function0 {

    public final int id;
    public final AnimationHost host;

    public OffsetSupplier(AnimationHost animationHost, int i) {
        this.id = i;
        this.host = animationHost;
    }

    @Override
    public final Object invoke() {
        // Id 0 returns whatever toPixels(2) gives rather than a boxed Float. Id 1 is 20 times
        // density, and any other id is −9.5 times density, so density 3.0 yields −28.5f.
        switch (this.id) {
            case 0:
                return MetricsFactory.Companion.from(this.host.b).metrics().toPixels(2);
            case 1:
                return Float.valueOf(20 * this.host.b.getResources().getDisplayMetrics().density);
            default:
                return Float.valueOf(this.host.b.getResources().getDisplayMetrics().density * -9.5f);
        }
    }
}
