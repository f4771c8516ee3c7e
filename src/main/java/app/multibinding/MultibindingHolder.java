package app.multibinding;

/** Holds the providers of the dependency graph's multibound sets: the set of app services. */
public final class MultibindingHolder {
    public final Object servicesProvider;

    public MultibindingHolder(Object servicesProvider) {
        this.servicesProvider = servicesProvider;
    }
}
