package app.model;

/** The card brand chosen for a payment, as handed to the brand-selection callbacks. */
public interface BrandChoice {
}
