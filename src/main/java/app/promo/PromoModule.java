package app.promo;

/** A feature module of the trip screen (promos, sharing): holds the scope module it reads from. */
public final class PromoModule {
    public final Object module;

    public PromoModule(Object module) {
        this.module = module;
    }
}
