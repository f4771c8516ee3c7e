package app.metadata;

/** The value parameters a copied function declaration gets; the copy builder only takes them. */
public interface h0_2 {
}
