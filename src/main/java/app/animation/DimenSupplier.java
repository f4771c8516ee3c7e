/*
 * Resolves one resource value per call, with the constructor's id choosing which color or
 * dimension is read through the host.
 */
package app.animation;

import app.collections.SafeLazy;

import com.itsmyride.passenger.R;

import kotlin.jvm.functions.Function0;

public final class DimenSupplier implements Function0 {

    public final int id;
    public final AnimationHost host;

    public DimenSupplier(AnimationHost animationHost, int i) {
        this.id = i;
        this.host = animationHost;
    }

    @Override
    public final Object invoke() {
        // Id 0 returns an Integer color and every other id a Float, so callers must cast to match
        // their id. If size_M resolves to 16px, id 2 returns 32f; any id above 3 doubles the float
        // held by w.
        switch (this.id) {
            case 0:
                return Integer.valueOf(this.host.b.getColor(R.color.technical_3));
            case 1:
                return Float.valueOf(this.host.b.getResources().getDimension(R.dimen.size_4XS));
            case 2:
                return Float.valueOf(this.host.b.getResources().getDimension(R.dimen.size_M) * 2);
            case 3:
                return Float.valueOf(this.host.b.getResources().getDimension(R.dimen.size_XS));
            default:
                return Float.valueOf(((Number) ((SafeLazy) this.host.w).getValue()).floatValue() * 2);
        }
    }
}
