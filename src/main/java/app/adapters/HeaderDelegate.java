package app.adapters;

import app.lambdas.FactoryLambda;

/** A list section that shows one header row, made by the factory, under the given view type. */
public final class HeaderDelegate {
    public final FactoryLambda factory;
    public final int viewType;

    public HeaderDelegate(FactoryLambda factory, int viewType) {
        this.factory = factory;
        this.viewType = viewType;
    }
}
