package products;

/** Names one product whose review status the profile checker looks up. */
public interface ProductKey {
}
