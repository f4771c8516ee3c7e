package payments;

/** Tells which card brands the Google Pay sheet accepts. */
public interface CardBrandFilter {
    boolean isAccepted(Object cardBrand);
}
